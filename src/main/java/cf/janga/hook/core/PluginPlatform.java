package cf.janga.hook.core;

/**
 * The T on loadPlugins must match the host's CoreAPI type, so a host receives only extensions
 * written against its own API. A failed load can surface as false or as PlatformException.
 */
public interface PluginPlatform {

  /**
   * Initializes the plugin platform.
   *
   * @throws PlatformException when an error was reached
   */
  void init() throws PlatformException;

  /**
   * Loads the plugins found at the given path into the host application.
   *
   * @param pluginPath
   * @param hostApplication
   * @return true if loading plugins was successful
   * @throws PlatformException when an error was reached
   */
  <T extends CoreAPI> boolean loadPlugins( final String pluginPath,
                                           final HostApplication<T> hostApplication )
    throws PlatformException;

  /**
   * Stops the plugin platform.
   *
   * @throws PlatformException when an error was reached
   */
  void stop() throws PlatformException;

  /**
   * Returns a PluginRegistry.
   * <p>
   * The registry is be able to be used to inspect the plugin, or get information about the registered plugins.
   *
   * @return the {@link PluginRegistry}
   */
  PluginRegistry getPluginRegistry();

}
