/*
 * Mediation an ad came through; tests see Max for MAX ads and InHouse for adapters.
 */
package com.melteno.googlead.common.model;

public enum DGAdMedian {
    Max, InHouse
}
