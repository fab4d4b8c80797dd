package com.example.whatsapp_wallpaper;

/**
 * Marker interface with no members.
 */
public interface CategoryTag {
}
