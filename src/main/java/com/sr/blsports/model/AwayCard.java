package com.sr.blsports.model;

/**
 * An away-side booking; it has the same keys as HomeCard.
 */
public class AwayCard extends HomeCard {
}
