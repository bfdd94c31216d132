package com.sr.blsports.model;

/**
 * One booking. No screen reads one; FootballEventsFragment reads the booking keys from the raw
 * JSON.
 */
public class HomeCard {
}
