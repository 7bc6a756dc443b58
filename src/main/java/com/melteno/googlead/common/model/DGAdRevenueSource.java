/*
 * Revenue source; its names match the revenueSource extra that the tests read.
 */
package com.melteno.googlead.common.model;

public enum DGAdRevenueSource {
    Max, Self
}
