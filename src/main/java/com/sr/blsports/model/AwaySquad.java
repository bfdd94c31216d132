package com.sr.blsports.model;

/**
 * A player of the away line-up; it has the same keys as HomeSquad.
 */
public class AwaySquad extends HomeSquad {
}
