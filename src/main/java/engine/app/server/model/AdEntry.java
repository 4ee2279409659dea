package engine.app.server.model;

/**
 * One ad slot entry of the server configuration. No member of it is read in this app.
 */
public class AdEntry {
}
