package engine.app.config;

/**
 * An entry of the settingI3 list. No member of it is read.
 */
public class ListEntry {
}
