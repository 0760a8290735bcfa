/*
 * Declares an empty class, ImageEngineGlide, that has no members.
 */
package com.yl.wisdom.utils;

public class ImageEngineGlide {
}
