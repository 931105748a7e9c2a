/*
 * Keeps plugin registrations in memory, keyed by plugin class name, so only the first registration
 * per class is kept.
 */
package cf.janga.hook.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The default implementation of the {@link PluginRegistry}.
 */
class DefaultPluginRegistry implements PluginRegistry {

  private final Map<String, PluginRegistration> registrationTable;

  /**
   * Constructor.
   */
  public DefaultPluginRegistry() {
    // A LinkedHashMap keeps insertion order, so registrations are listed in the order they were
    // first added.
    this.registrationTable = new LinkedHashMap<>();
  }

  @Override
  public void register( final PluginRegistration registration ) {
    if ( !this.registrationTable.containsKey( registration.getPluginClass() ) ) {
      this.registrationTable.put( registration.getPluginClass(), registration );
    }
  }

  @Override
  public Collection<PluginRegistration> getRegistrations() {
    // Returns the map's live values view, not a copy.
    return this.registrationTable.values();
  }

}
