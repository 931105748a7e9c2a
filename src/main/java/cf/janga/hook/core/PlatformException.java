package cf.janga.hook.core;

/**
 * If any internal error has occurred, this will be the exception to throw.
 */
public class PlatformException extends Exception {

  /**
   * Constructor.
   *
   * @param cause the cause exception or error.
   */
  public PlatformException( final Throwable cause ) {
    // The message is read from cause, so a null cause throws NullPointerException.
    super( cause.getMessage(), cause );
  }

}
