/*
 * Holds one drawer group for FAQRecyclertestAdapter. The constructor packs the four name, icon and
 * id triples into three parallel arrays, so index k in each refers to the same entry. The adapter
 * relies on each array being exactly four long.
 */
package com.e.tigergame.Model;

import android.animation.TimeInterpolator;

/**
 * One drawer group: its title, four entries (name, icon and id each), the group's and the
 * entries' background colours, and the interpolator that the entries appear with.
 */
public class DarwerListCourse {

    private final String title;
    private final String[] names, ids;
    private final int[] icons;
    private final int colorRes, childColorRes;
    private final TimeInterpolator interpolator;

    public DarwerListCourse(String title, String name1, int icon1, String id1, String name2, int icon2, String id2,
                            String name3, int icon3, String id3, String name4, int icon4, String id4,
                            int colorRes, int childColorRes, TimeInterpolator interpolator) {
        this.title = title;
        // Argument order fixes array order: name1, icon1 and id1 all land at index 0.
        this.names = new String[]{name1, name2, name3, name4};
        this.icons = new int[]{icon1, icon2, icon3, icon4};
        this.ids = new String[]{id1, id2, id3, id4};
        this.colorRes = colorRes;
        this.childColorRes = childColorRes;
        this.interpolator = interpolator;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The arrays themselves are returned, so a caller writing into one changes the group for every
     * later bind.
     */
    public String[] getNames() {
        return names;
    }

    public int[] getIcons() {
        return icons;
    }

    public String[] getIds() {
        return ids;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getChildColorRes() {
        return childColorRes;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }
}
