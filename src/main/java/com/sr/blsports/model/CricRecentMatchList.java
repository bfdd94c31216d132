package com.sr.blsports.model;

/**
 * One finished cricket match; it has the same keys as CricLiveMatchList.
 */
public class CricRecentMatchList extends CricLiveMatchList {
}
