package events;

/**
 * Marks what a reel reports to when it stops; the reel casts it back to MainActivity.
 */
public interface SpinEndListener {
}
