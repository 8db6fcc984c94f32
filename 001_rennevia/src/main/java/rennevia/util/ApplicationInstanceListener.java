package rennevia.util;

/**
 * Told by ApplicationInstanceManager, in the running instance, that another instance of the
 * program tried to start.
 */
public interface ApplicationInstanceListener {

	void newInstanceCreated();
}
