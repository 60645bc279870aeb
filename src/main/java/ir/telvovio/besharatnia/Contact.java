package ir.telvovio.besharatnia;

/**
 * Entry type of DialogExit's list, which nothing reads yet.
 */
public class Contact {
}
