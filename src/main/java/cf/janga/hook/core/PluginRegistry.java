package cf.janga.hook.core;

import java.util.Collection;

/**
 * DefaultPluginRegistry keys registrations by plugin class name and ignores repeats.
 */
public interface PluginRegistry {

  /**
   * Registers a new plugin.
   *
   * @param registration
   */
  void register( final PluginRegistration registration );

  /**
   * Returns all the plugin registrations.
   *
   * @return a collection of all the plugin registrations
   */
  Collection<PluginRegistration> getRegistrations();

}
