/*
 * Runs the app's home screen. It reads the signed-in user's details from the "MyPrf" preferences
 * and wires up the navigation drawer, the contact shortcuts, the language picker and the floating
 * button. It then queues two requests through the shared Retrofit service: one for banner images
 * and one for dashboard data. The dashboard reply fills the fields that later click handlers read,
 * such as the share text, app link, contact number and betting status. It also switches which
 * drawer entries and panels are visible, builds the game list, and signs the user out when the
 * reply flags the account. Until that reply arrives, the static rvstatus keeps its empty default,
 * so the starline and jackpot handlers open their screens rather than the "Coming Soon" notice.
 */
package com.e.tigergame;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.e.tigergame.Adapter.FAQRecyclertestAdapter;
import com.e.tigergame.Adapter.HomeAdapter;
import com.e.tigergame.Adapter.MainSliderAdapter;
import com.e.tigergame.Model.DarwerListCourse;
import com.e.tigergame.Model.HomeListResponser;
import com.e.tigergame.Model.HomeModel;
import com.e.tigergame.Utility.App;
import com.e.tigergame.Utility.LocaleManager;
import com.e.tigergame.Utility.PicassoImageLoadingService;
import com.e.tigergame.Utility.Utility;
import com.e.tigergame.networkcall.CommonUrl;
import com.e.tigergame.networkcall.IGoogleApi;
import com.github.aakira.expandablelayout.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;
import com.romainpiel.shimmer.ShimmerTextView;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ss.com.bannerslider.Slider;

/**
 * Activity for the home screen. It listens for drawer menu items only to close the drawer. All
 * real navigation comes from click listeners on views inside the drawer header and on the main
 * layout.
 */
public class Home extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The base button opens and closes the small floating menu. createFab and shareFab are made
     * clickable only while that menu is open.
     */
    FloatingActionButton baseFloatingActionButton, createFab, shareFab;
    TextView createLabelTextView, shareLabelTextView;
    SharedPreferences sharedpreferences;
    /**
     * Becomes true on the first back press and is reset by a delayed task three seconds later. A
     * second press inside that window closes the app.
     */
    boolean exit = false;
    ImageView imgback, imgnoti;
    private HomeListResponser mCartListResponser;
    String share_msg, app_link;
    Context context;
    IGoogleApi mservice;
    Slider slider;
    ArrayList<String> imagelist;
    LinearLayoutManager linearLayoutManager;
    JsonObject internalObject = new JsonObject();
    ProgressDialog pDialog;
    /**
     * userid, user_name and mobile come from preferences in onCreate. Most of the other fields
     * here are filled only from the dashboard reply, so they are null before it arrives.
     */
    String userid, user_name, mobile, player_id, account_block_status, user_current_version, user_minimum_version, pop_status, messagebtn, link, link_btn_text, action_type, action_btn_text;
    /**
     * countdown starts empty and is overwritten from preferences on each successful dashboard
     * reply. mobile_no and whatappnumber are both set from the same "mobile_no" key of that reply.
     */
    String app_date, countdown = "", mobile_no, whatappnumber;
    RecyclerView recyclerviewcourse;
    RelativeLayout rlstarimage;
    TextView tvusername, tvnavmobile, tvlogout, tvchangepssword, tvmyprofile, tvwallet, tvshare;
    TextView tvplay, tvnotices, tvnotification, tvrates, tvratespp, tvbidhistory, tvWinning, tvwithdraw, tvwith, tvmobile;
    TextView tvwhatappnumber, tvmobilenumber, tvSkip, tvtitl, message;
    Button btnUpdate;
    ImageView imgWinning, imgPlay, imgNotices, imgRates, imgHistory, imgglobal;
    SwipeRefreshLayout swipeToRefresh;
    LinearLayout lvcontactus, lvequiery, lvmobile, lvwhatapp;
    /**
     * Static fields, so every instance of this screen shares them and any class can read them.
     * rvstatus "0" makes the handlers show "Coming Soon" instead of opening the game screens; its
     * initial empty value counts as "not 0".
     */
    public static String wallet_amt, rvstatus = "";
    ShimmerTextView tvmsg1, myShimmerTextView, tvstarline, tvjackpot;
    Locale locale;
    LinearLayout createLayout, lv, shareLayout;
    RecyclerView rvfundhistory;
    String currentVersion;
    Dialog listDialog1;
    RelativeLayout rlwithdraw, rlwallet;
    /**
     * Backing list for the game list adapter. It is cleared before every dashboard request and
     * refilled from the reply's "result" array.
     */
    ArrayList<HomeModel> homeModel=new ArrayList<>();
    HomeAdapter homeAdapter;
    String withdraw_status = "";
    DrawerLayout drawerLayout;
    NavigationView navView;
    View navHeader;
    Double currentVersion1 = 0.0, user_minimum_version1 = 0.0;
    /**
     * Names of the drawer groups built at the end of onCreate. Each name picks which fixed set of
     * four sub-items is added to data11.
     */
    ArrayList<String> arraylistname = new ArrayList<>();
    ArrayList<DarwerListCourse> data11 = new ArrayList<>();
    SharedPreferences prefs;
    boolean isrotete = false;

    private Animation fabOpenAnimation;
    private Animation fabCloseAnimation;
    /**
     * Current state of the floating menu, read by the base button to choose between expanding and
     * collapsing.
     */
    private boolean isFabMenuOpen = false;


    /**
     * Builds the screen in a fixed order. Views and preferences are read first, then listeners are
     * attached, then the player id is resolved, and only then are the network requests queued,
     * because the requests need userid and player_id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        lv = findViewById(R.id.lv);
        createFab = findViewById(R.id.createFab);
        createLayout = findViewById(R.id.createLayout);
        shareLabelTextView = findViewById(R.id.shareLabelTextView);
        shareLayout = findViewById(R.id.shareLayout);
        shareFab = findViewById(R.id.shareFab);
        rlstarimage = findViewById(R.id.rlstarimage);
        createLabelTextView = findViewById(R.id.createLabelTextView);
        baseFloatingActionButton = findViewById(R.id.baseFloatingActionButton);
        imgnoti=findViewById(R.id.imgnoti);


        // The progress dialog is created and hidden at once, so it exists before any callback
        // calls dismiss on it. It is shown only after the first dashboard request has been queued.
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();
        // userid may be null if nothing is stored. That null value is then put as-is into the
        // request bodies below.
        prefs = getSharedPreferences("MyPrf", MODE_PRIVATE);
        userid = prefs.getString("userid", null);
        user_name = prefs.getString("user_name", null);
        mobile = prefs.getString("mobile", null);
        whatappnumber = prefs.getString("whatappnumber", null);

        drawerLayout = findViewById(R.id.drawer_layout);
        navView = findViewById(R.id.nav_view);
        // The drawer's controls live inside header view 0, not in the activity layout. That is why
        // they are found through navHeader instead of findViewById on the activity.
        navHeader = navView.getHeaderView(0);
        recyclerviewcourse = navHeader.findViewById(R.id.recyclerviewcourse);
        tvlogout = navHeader.findViewById(R.id.tvlogout);
        tvchangepssword = navHeader.findViewById(R.id.tvchangepssword);
        tvplay = navHeader.findViewById(R.id.tvplay);
        tvnotices = navHeader.findViewById(R.id.tvnotices);
        tvnotification = navHeader.findViewById(R.id.tvnotification);
        tvrates = navHeader.findViewById(R.id.tvrates);
        tvratespp = navHeader.findViewById(R.id.tvratespp);
        tvshare = navHeader.findViewById(R.id.tvshare);
        tvusername = navHeader.findViewById(R.id.tvusername);
        tvnavmobile = navHeader.findViewById(R.id.tvnavmobile);
        tvmyprofile = navHeader.findViewById(R.id.tvmyprofile);
        tvbidhistory = navHeader.findViewById(R.id.tvHistory);
        lvcontactus = navHeader.findViewById(R.id.lvcontactus);
        lvequiery = navHeader.findViewById(R.id.lvequiery);
        tvWinning = navHeader.findViewById(R.id.tvWinning);
        imgNotices = navHeader.findViewById(R.id.imgNotices);
        imgRates = navHeader.findViewById(R.id.imgRates);
        imgHistory = navHeader.findViewById(R.id.imgHistory);
        imgPlay = navHeader.findViewById(R.id.imgPlay);
        imgWinning = navHeader.findViewById(R.id.imgWinning);
        recyclerviewcourse.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        recyclerviewcourse.setLayoutManager(new LinearLayoutManager(this));
        locale = LocaleManager.getLocale(getResources());

        // Removes the stored "pinenter" flag every time this screen is created. Logout and the
        // blocked-account path remove the same key.
        SharedPreferences settings = getSharedPreferences("MyPrf", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove("pinenter");
        editor.commit();

        tvnavmobile.setText(mobile);
        tvusername.setText(user_name);
        tvlogout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Home.this);
                alertDialogBuilder.setMessage(R.string.logoutdailog);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Logout clears only userid, profile_pic and pinenter. The mobile number,
                        // player id and cached contact number stay stored. This screen is not
                        // finished, so it stays below the login screen in the back stack.
                        SharedPreferences sp = getSharedPreferences("MyPrf", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.remove("userid");
                        editor.remove("profile_pic");
                        editor.remove("pinenter");
                        editor.commit();
                        Intent i = new Intent(Home.this, LoginActivity.class);
                        startActivity(i);
                    }
                });
                alertDialogBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                // The dialog buttons are recoloured only after show(), because the buttons are
                // created when the dialog is shown.
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#88000000"));
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#88000000"));
            }
        });
        tvmyprofile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Home.this, Profile.class);
                startActivity(i);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        tvshare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // share_msg comes from the dashboard reply, so pressing share before that reply
                // sends a null text extra.
                shareIntent.putExtra(Intent.EXTRA_TEXT, share_msg);
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            }
        });
        tvratespp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // app_link is filled only by the dashboard reply; until then there is nothing to open.
                if (app_link == null) {
                    return;
                }
                i.setData(Uri.parse(app_link));
                startActivity(i);
            }
        });
        tvWinning.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Home.this, Winhistorystar.class);
                // Passes "screen" = "2" to the target activity. The target decides what that value
                // selects.
                i.putExtra("screen", "2");
                startActivity(i);
            }
        });


        lvcontactus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Home.this, Contactus.class);
                startActivity(i);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);

            }
        });


        tvrates.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Home.this, Gamerates.class);
                i.putExtra("screen", "1");
                startActivity(i);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        imgNotices.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Home.this, Notification.class);
                startActivity(i);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        tvnotification.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Home.this, Notification.class);
                startActivity(i);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        tvchangepssword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Home.this, ChangePasswordActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        tvplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Home.this, Howtoplay.class);
                startActivity(i);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        tvnotices.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Home.this, Notice.class);
                startActivity(i);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        lvequiery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Home.this, Enquiry.class);
                startActivity(i);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        tvbidhistory.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Home.this, BidhistoryStar.class);
                i.putExtra("screen", "2");
                startActivity(i);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        imgback = findViewById(R.id.imgback);
        tvwallet = findViewById(R.id.tvwallet);
        tvwhatappnumber = findViewById(R.id.tvwhatappnumber);
        tvmobile = findViewById(R.id.tvmobile);
        imgglobal = findViewById(R.id.imgglobal);
        lvmobile = findViewById(R.id.lvmobile);
        tvjackpot = findViewById(R.id.tvjackpot);
        tvstarline = findViewById(R.id.tvstarline);
        swipeToRefresh = findViewById(R.id.swipeToRefresh);
        lvwhatapp = findViewById(R.id.lvwhatapp);
        tvwithdraw = findViewById(R.id.tvwithdraw);
        tvwith = findViewById(R.id.tvwith);
        rlwithdraw = findViewById(R.id.rlwithdraw);
        rlwallet = findViewById(R.id.rlwallet);
        pDialog = Utility.progressDialog(this);
        pDialog.dismiss();

        // whatappnumber here is the value cached in preferences by an earlier dashboard reply. On
        // a first launch it is null until the reply replaces it.
        tvwhatappnumber.setText(whatappnumber);
        tvmobile.setText(whatappnumber);
        // Retrofit interface shared by both requests on this screen. Its callbacks arrive on the
        // main thread, which is why they can update views directly.
        mservice = CommonUrl.getGoogleApi();
        rvfundhistory = findViewById(R.id.rvfundhistory);
        rvfundhistory.setHasFixedSize(true);
        rvfundhistory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The slider library needs an image loader registered before the slider view is used.
        // setupViews registers one again before setting the adapter.
        Slider.init(new PicassoImageLoadingService(this));
        slider = findViewById(R.id.banner_slider);

        // The installed version name is read once. currentVersion stays null if the package lookup
        // throws.
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            currentVersion = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        lvwhatapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                whatappcall();
            }
        });

        lvmobile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                callPhoneNumber();
            }
        });
        imgnoti.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(Home.this, imgnoti);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.menu, popup.getMenu());
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The popup routes by the item's title text. Only an exact "Call Now"
                        // places a call, and every other item opens the chat link. Renaming or
                        // translating that menu title therefore changes which action runs.
                        if(item.getTitle().equals("Call Now")){
                            callPhoneNumber();
                        }else{
                            whatappcall();
                        }
                        return true;
                    }
                });
                //displaying the popup
                popup.show();
            }
        });
        imgglobal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Home.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.dailoglanguage, null, false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                view.setBackground(getResources().getDrawable(R.drawable.roundalertlanguage));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(view);
                RelativeLayout rlenglish = dialog.findViewById(R.id.rlenglish);
                RelativeLayout rlhindi = dialog.findViewById(R.id.rlhindi);
                final RadioButton imguk = dialog.findViewById(R.id.imguk);
                final RadioButton imgindia = dialog.findViewById(R.id.imgindia);
                // Pre-checks a radio button from the current locale. Only "en" checks the English
                // option; any other language checks the Hindi one.
                if ("en".equals(locale.getLanguage())) {
                    imgindia.setChecked(false);
                    imguk.setChecked(true);
                } else {
                    imgindia.setChecked(true);
                    imguk.setChecked(false);
                }
                imguk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imgindia.setChecked(false);
                        imguk.setChecked(true);
                        // setNewLocale finishes this screen, so the dialog is closed first.
                        dialog.dismiss();
                        setNewLocale("en", false);
                    }
                });
                imgindia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imgindia.setChecked(true);
                        imguk.setChecked(false);
                        dialog.dismiss();
                        setNewLocale("hi", false);
                    }
                });
                // The row containers repeat what the radio buttons do, so tapping anywhere on a
                // row switches the language.
                rlenglish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        setNewLocale("en", false);
                    }
                });
                rlhindi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        setNewLocale("hi", false);
                    }
                });
                dialog.show();
            }
        });

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer from the left edge. Closing is handled by
                // onNavigationItemSelected or by the user's swipe.
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
        tvwith.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Home.this, Withdrawfund.class);
                startActivity(i);
            }
        });
        tvstarline.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // rvstatus is the static value from the latest dashboard reply. Before any reply
                // it is "", so this check fails and StarlineGame opens.
                if (rvstatus.equals("0")) {
                    Snackbar snackbar = Snackbar.make(drawerLayout, "Coming Soon", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    Intent in = new Intent(Home.this, StarlineGame.class);
                    startActivity(in);
                }

            }
        });
        tvjackpot.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (rvstatus.equals("0")) {
                    Snackbar snackbar = Snackbar.make(drawerLayout, "Coming Soon", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    Intent in = new Intent(Home.this, JackpotGame.class);
                    startActivity(in);
                }

            }
        });
        imagelist = new ArrayList<>();
        player_id = prefs.getString("player_id", null);
        Log.e("player_id", "player_id" + player_id);
        // An id is asked from OneSignal only when none is stored, and it is saved straight away,
        // so later launches reuse the stored value instead of asking again.
        if (prefs.getString("player_id", null) == null) {
            player_id = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
            SharedPreferences sharedPreferences = getSharedPreferences("MyPrf", MODE_PRIVATE);
            SharedPreferences.Editor editor2 = sharedPreferences.edit();
            editor2.putString("player_id", player_id);
            editor2.commit();
        }
        // Pull-to-refresh rebuilds the same body as the first request and reloads only the
        // dashboard, not the slider. The refresh spinner is stopped in every branch of the
        // dashboard callbacks.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToRefresh.setRefreshing(true);
                JsonObject object = new JsonObject();
                object.addProperty("app_key", "YOUR_APP_KEY");
                object.addProperty("user_id", userid);
                object.addProperty("player_id", player_id);
                apigetdashboarddata(object);
                // On refresh the progress dialog is dismissed right after queueing, so the pull
                // spinner is the only loading indicator here.
                pDialog.dismiss();
            }
        });

        // Slider and dashboard requests run side by side, and their replies can arrive in either
        // order. Each callback touches only its own views, except that both can dismiss the shared
        // progress dialog.
        apigetsliderimages();
        JsonObject object = new JsonObject();
        object.addProperty("app_key", "YOUR_APP_KEY");
        object.addProperty("user_id", userid);
        object.addProperty("player_id", player_id);
        apigetdashboarddata(object);
        // show() runs before either callback can dismiss the dialog, because enqueue returns at
        // once and callbacks are posted to the main thread later.
        pDialog.show();
        arraylistname.add("My Wallet");
        arraylistname.add("Bank Account");
        // Builds one entry per group name. The adapter is recreated on every pass: after the first
        // pass it holds "My Wallet" alone, after the second both groups. Only the last adapter
        // remains. The string codes "3" to "10" are passed to the adapter next to each sub-item.
        for (int i = 0; i < arraylistname.size(); i++) {
            if (arraylistname.get(i).equals("My Wallet")) {
                data11.add(new DarwerListCourse("My Wallet", "Add Funds", (R.drawable.ic_baseline_add_circle_outline_24), "3", "Withdraw Fund", (R.drawable.ic_baseline_compare_arrows_24), "4", "Wallet Sattement", (R.drawable.ic_baseline_history_24), "5", "Transfer Points ", (R.drawable.ic_baseline_transform_24), "6", R.color.white, R.color.white, Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR)));
            } else {
                data11.add(new DarwerListCourse("Bank Account", "Manage Bank Details", (R.drawable.receipt), "7", "Manage PayTM", (R.drawable.ic_baseline_payment_24), "8", "Manage Google Pay", (R.drawable.ic_baseline_payment_24), "9", "Manage PhonePe", (R.drawable.ic_baseline_payment_24), "10", R.color.white, R.color.white, Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR)));
            }
            FAQRecyclertestAdapter courseRecyclerAdapter = new FAQRecyclertestAdapter(Home.this, data11);
            recyclerviewcourse.setAdapter(courseRecyclerAdapter);
        }
        // Must run before the base button can be tapped, because the expand and collapse methods
        // start these animations.
        getAnimations();

        baseFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFabMenuOpen) {
                    collapseFabMenu();
                } else {
                    expandFabMenu();
                }
            }
        });


        createLabelTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (rvstatus.equals("0")) {
                    Snackbar snackbar = Snackbar.make(drawerLayout, "Coming Soon", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    Intent intent = new Intent(Home.this, Starlinefrom.class);
                    startActivity(intent);
                }

            }
        });
        // The listener is empty. Taps on the floating menu take effect through createLabelTextView
        // and rlstarimage.
        createFab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        rlstarimage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (rvstatus.equals("0")) {
                    Snackbar snackbar = Snackbar.make(drawerLayout, "Coming Soon", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    Intent intent = new Intent(Home.this, Starlinefrom.class);
                    startActivity(intent);
                }
            }
        });
        navView.setNavigationItemSelectedListener(this);
    }
    /**
     * Loads the show and hide animations once, so each toggle reuses the same Animation objects.
     */
    private void getAnimations() {
        fabOpenAnimation = AnimationUtils.loadAnimation(this, R.anim.fab1_show);
        fabCloseAnimation = AnimationUtils.loadAnimation(this, R.anim.fabhide);
    }

    /**
     * Rotates the base button to 45 degrees over 300 ms with a strong overshoot. Only createLayout
     * gets the show animation; shareLayout is not animated.
     */
    private void expandFabMenu() {
        ViewCompat.animate(baseFloatingActionButton).rotation(45.0F).withLayer().setDuration(300).setInterpolator(new OvershootInterpolator(10.0F)).start();
        createLayout.startAnimation(fabOpenAnimation);

        createFab.setClickable(true);
        shareFab.setClickable(true);
        isFabMenuOpen = true;
    }
    /**
     * Reverses expandFabMenu: rotation back to 0 and the hide animation on createLayout. Both
     * child buttons become unclickable again.
     */
    private void collapseFabMenu() {
        ViewCompat.animate(baseFloatingActionButton).rotation(0.0F).withLayer().setDuration(300).setInterpolator(new OvershootInterpolator(10.0F)).start();
        createLayout.startAnimation(fabCloseAnimation);
        createFab.setClickable(false);
        shareFab.setClickable(false);
        isFabMenuOpen = false;
    }
    /**
     * 101 is the request code used in callPhoneNumber. Granting the permission retries the call at
     * once; denial or an empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101)
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhoneNumber();
            }
    }

    /**
     * Builds a chat link to the stored number and opens it only if the "com.whatsapp" package is
     * installed. getPackageInfo throws NameNotFoundException when it is missing, which leads to
     * the toast instead.
     */
    public void whatappcall() {
        String url = "https://api.whatsapp.com/send?phone=" + whatappnumber;
        try {
            PackageManager pm = getPackageManager();
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * On API 23 and above, CALL_PHONE must be granted at runtime. Without it the method asks for
     * the permission and returns; onRequestPermissionsResult calls this method again once the user
     * grants it. Older versions dial directly. Any exception, such as no dialer handling
     * ACTION_CALL, is only logged.
     */
    public void callPhoneNumber() {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (ActivityCompat.checkSelfPermission(Home.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Home.this, new String[]{android.Manifest.permission.CALL_PHONE}, 101);
                    return;
                }
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + whatappnumber));
                startActivity(callIntent);
            } else {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + whatappnumber));
                startActivity(callIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the new language through the app's locale manager, then finishes and restarts this
     * screen with its own intent so the resources reload. Every caller here passes false, so the
     * process is never exited. The method always returns true.
     */
    private boolean setNewLocale(String language, boolean restartProcess) {
        App.localeManager.setNewLocale(this, language);
        finish();
        startActivity(getIntent());
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        if (restartProcess) {
            System.exit(0);
        }
        return true;
    }

    /**
     * Runs only after at least one image was added. The interval is set to 1000 and then to 3000,
     * and the last call wins. Looping is off, so the banner stops at the final image.
     */
    private void setupViews() {
        Slider.init(new PicassoImageLoadingService(this));
        slider = findViewById(R.id.banner_slider);
        slider.setInterval(1000);
        slider.setAdapter(new MainSliderAdapter(this, imagelist));
        slider.setSelectedSlide(0);
        slider.setInterval(3000);
        slider.setLoopSlides(false);
    }

    /**
     * imagelist is cleared before the request is queued, so a reply builds the slider from fresh
     * entries only.
     */
    private void apigetsliderimages() {
        JsonObject object = new JsonObject();
        object.addProperty("app_key", "YOUR_APP_KEY");
        imagelist.clear();
        mservice.apigetsliderimages(object).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // The Gson body is written out and parsed again as org.json so getString
                        // can be used. Any missing key throws JSONException, which is caught and
                        // only logged. "sliderdata" is read before the status check, so a reply
                        // without it fails even when status is not "true".
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        Log.e("coupon", "onResponse: " + jsonObject);
                        String status = jsonObject.getString("status");
                        JSONArray jsonArray = jsonObject.getJSONArray("sliderdata");
                        if (status.equals("true")) {
                            // An empty image array leaves the slider without an adapter.
                            if (jsonArray.length() == 0) {

                            } else {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    String slider_image = obj.getString("slider_image");
                                    imagelist.add(slider_image);
                                }
                                setupViews();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A 500 status shows the internal-server message. Every other unsuccessful
                    // status shows the error404 message.
                    if (response.code() != 500) {
                        pDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(drawerLayout, R.string.error404, Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                    } else {
                        pDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(drawerLayout, R.string.internalserver, Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Snackbar snackbar = Snackbar.make(drawerLayout, R.string.serverError, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
                pDialog.dismiss();
            }
        });
    }

    /**
     * Clears the game list and notifies the current adapter, so old rows disappear while the
     * request is running. The caller's body is sent unchanged.
     */
    private void apigetdashboarddata(JsonObject object) {
        // The request holds the app key, so it is not written to the log
        Log.e("12345", "apicartupdate");
        homeModel.clear();
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
        // This runs after the caller built the body, so the current request keeps whatever
        // player_id it was given. Only bodies built later see the empty string.
        if (prefs.getString("player_id", null) == null) {
            player_id = "";
        }
        mservice.apigetdashboarddata(object).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        Log.e("coupon", "onResponse: " + jsonObject);
                        String status = jsonObject.getString("status");

                        // Every key read below must exist in the reply; if one is missing,
                        // getString throws and the catch below just stops the loaders.
                        if (status.equals("true")) {

                            account_block_status = jsonObject.getString("account_block_status");
                            user_current_version = jsonObject.getString("user_current_version");
                            user_minimum_version = jsonObject.getString("user_minimum_version");
                            pop_status = jsonObject.getString("pop_status");
                            messagebtn = jsonObject.getString("message");
                            link = jsonObject.getString("link");
                            link_btn_text = jsonObject.getString("link_btn_text");
                            action_type = jsonObject.getString("action_type");
                            action_btn_text = jsonObject.getString("action_btn_text");
                            app_date = jsonObject.getString("app_date");
                            wallet_amt = jsonObject.getString("wallet_amt");
                            mobile_no = jsonObject.getString("mobile_no");
                            rvstatus = jsonObject.getString("betting_status");
                            share_msg = jsonObject.getString("share_msg");
                            app_link = jsonObject.getString("app_link");
                            withdraw_status = jsonObject.getString("withdraw_status");
                            // The contact number used by the call and chat shortcuts is replaced
                            // with the server's "mobile_no" value.
                            whatappnumber = jsonObject.getString("mobile_no");

                            // A stored countdown of "0" is changed to "1" once; any other stored
                            // value is left as is.
                            countdown = prefs.getString("countdown",null);
                            if (countdown.equals("0")) {
                                SharedPreferences.Editor prefsEditor = prefs.edit();
                                prefsEditor.putString("countdown", "1");
                                prefsEditor.apply();
                                prefsEditor.commit();
                            }
                            // The withdraw row is shown only when withdraw_status is exactly "1";
                            // any other value hides it.
                            if (withdraw_status.equals("1")) {
                                rlwithdraw.setVisibility(View.VISIBLE);

                            } else {
                                rlwithdraw.setVisibility(View.GONE);
                            }
                            tvwallet.setText(wallet_amt);
                            swipeToRefresh.setRefreshing(false);
                            // With betting status "0", the wallet, game shortcuts, drawer groups
                            // and floating menu are hidden. With any other value they are shown.
                            // imgnoti and the base floating button are set to GONE in both
                            // branches.
                            if (rvstatus.equals("0")) {
                                baseFloatingActionButton.setVisibility(View.GONE);
                                recyclerviewcourse.setVisibility(View.GONE);
                                rlwallet.setVisibility(View.GONE);
                                imgPlay.setVisibility(View.GONE);
                                imgNotices.setVisibility(View.GONE);
                                imgRates.setVisibility(View.GONE);
                                imgHistory.setVisibility(View.GONE);
                                tvrates.setVisibility(View.GONE);
                                tvbidhistory.setVisibility(View.GONE);
                                tvnotices.setVisibility(View.GONE);
                                tvplay.setVisibility(View.GONE);
                                tvWinning.setVisibility(View.GONE);
                                imgWinning.setVisibility(View.GONE);
                                imgnoti.setVisibility(View.GONE);
                                lv.setVisibility(View.GONE);
                            } else {
                                lv.setVisibility(View.VISIBLE);
                                imgnoti.setVisibility(View.GONE);
                                baseFloatingActionButton.setVisibility(View.GONE);
                                tvrates.setVisibility(View.VISIBLE);
                                tvbidhistory.setVisibility(View.VISIBLE);
                                tvplay.setVisibility(View.VISIBLE);
                                imgNotices.setVisibility(View.VISIBLE);
                                imgRates.setVisibility(View.VISIBLE);
                                imgHistory.setVisibility(View.VISIBLE);
                                rlwallet.setVisibility(View.VISIBLE);
                                recyclerviewcourse.setVisibility(View.VISIBLE);
                                tvWinning.setVisibility(View.VISIBLE);
                                imgWinning.setVisibility(View.VISIBLE);


                            }
                            // Stores the withdraw status and contact number, so the next onCreate
                            // can show the number before its own reply arrives.
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("withdraw_status", withdraw_status);
                            editor.putString("whatappnumber", whatappnumber);
                            editor.commit();
                            // Each "result" entry needs all nine keys. If one is missing, parsing
                            // stops in the catch before a new adapter is set, so the list stays
                            // empty.
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                HomeModel homeModel1 = new HomeModel(obj.getString("game_id"), obj.getString("game_name"), obj.getString("game_name_hindi"), obj.getString("open_time"),
                                        obj.getString("close_time"),obj.getString("msg"),obj.getString("msg_status"),obj.getString("open_result"),
                                        obj.getString("close_result"));
                                homeModel.add(homeModel1);
                            }
                            // A new adapter is created on each reply and gets the current betting
                            // status and this screen's progress dialog.
                            homeAdapter = new HomeAdapter(Home.this, homeModel, rvstatus,pDialog);
                            rvfundhistory.setAdapter(homeAdapter);
                            tvwhatappnumber.setText(whatappnumber);
                            tvmobile.setText(whatappnumber);
                            // An account_block_status of "0" clears the same keys as logout and
                            // opens the login screen. This screen is not finished here either.
                            if (account_block_status.equals("0")) {
                                SharedPreferences sp = getSharedPreferences("MyPrf", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = sp.edit();
                                editor1.remove("userid");
                                editor1.remove("profile_pic");
                                editor1.remove("pinenter");
                                editor1.commit();
                                Intent i = new Intent(Home.this, LoginActivity.class);
                                startActivity(i);
                            }
                            pDialog.dismiss();

                        } else {
                            swipeToRefresh.setRefreshing(false);
                            pDialog.dismiss();
                        }
                    } catch (JSONException e) {
                        swipeToRefresh.setRefreshing(false);
                        pDialog.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    swipeToRefresh.setRefreshing(false);
                    if (response.code() != 500) {
                        pDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(drawerLayout, R.string.error404, Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                    } else {
                        pDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(drawerLayout, R.string.internalserver, Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                swipeToRefresh.setRefreshing(false);
                Snackbar snackbar = Snackbar.make(drawerLayout, R.string.serverError, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_dark));
                snackbar.show();
                pDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press shows a toast and arms exit for 3000 ms. A second press inside that
        // window calls finishAffinity, which closes this activity and the ones below it in the
        // task.
        if (exit) {
            finishAffinity();
        } else {
            Toast.makeText(Home.this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
            exit = true;
            // The Handler is built on the main thread, so the reset runs there too and does not
            // race with the back-press check.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    exit = false;
                }
            }, 3 * 1000);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every drawer menu item only closes the drawer. Returning false leaves the item
        // unselected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return false;
    }
}
