package com.sr.blsports.model;

/**
 * The away side; it has the same keys as HomeTeam.
 */
public class AwayTeam extends HomeTeam {
}
