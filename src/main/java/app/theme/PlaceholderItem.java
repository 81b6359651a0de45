package app.theme;

/**
 * Variable of the settings screen, which binds nothing from it.
 */
public class PlaceholderItem {
}
