package at.fensadex.app.entity;

/**
 * A colour of a banner text or caption, as the banner service sends it. The app reads none of its
 * parts.
 */
public class RGBColor {
}
