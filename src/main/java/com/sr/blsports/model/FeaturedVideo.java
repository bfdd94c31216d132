package com.sr.blsports.model;

/**
 * A featured video; it has the same keys as CricHomeVideo.
 */
public class FeaturedVideo extends CricHomeVideo {
}
