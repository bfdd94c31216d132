package com.sr.blsports.model;

/**
 * A football video; it has the same keys as CricHomeVideo.
 */
public class FtbHomeVideo extends CricHomeVideo {
}
