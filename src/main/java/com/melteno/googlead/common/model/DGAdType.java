/*
 * Ad formats; a MAX ad with no format maps to Unknown.
 */
package com.melteno.googlead.common.model;

public enum DGAdType {
    Unknown, Banner, Interstitial, RewardedVideo, Native
}
