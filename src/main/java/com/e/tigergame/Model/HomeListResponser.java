package com.e.tigergame.Model;

/**
 * Type of Home's mCartListResponser field, which nothing fills yet.
 */
public class HomeListResponser {
}
