package cf.janga.hook.core;

/**
 * If a plugin, its file or one of its extensions fails, this will be the exception to throw.
 */
public class PluginException extends Exception {

  /**
   * Constructor.
   *
   * @param message the error message.
   */
  public PluginException( final String message ) {
    super( message );
  }

  /**
   * Constructor.
   *
   * @param cause the cause exception or error.
   */
  public PluginException( final Throwable cause ) {
    super( cause );
  }

}
