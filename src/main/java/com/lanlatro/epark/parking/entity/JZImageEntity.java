package com.lanlatro.epark.parking.entity;

/**
 * A parking banner picture (reply type of the records banner request; no screen reads it yet).
 */
public class JZImageEntity {
}
