/*
 * Ad value tiers; DGAdConfig gives floor prices to High and Middle only.
 */
package com.melteno.googlead.common.model;

public enum DGAdGrade {
    Unknown, High, Middle, Low
}
