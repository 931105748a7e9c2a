package cf.janga.hook.core;

/**
 * The CoreAPI which can be accessed out of the plugin.
 */
public interface CoreAPI {

  /**
   * Gets the version string of the api.
   *
   * @return the version string of this implementation
   */
  String getVersion();

}
