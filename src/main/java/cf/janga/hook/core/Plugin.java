package cf.janga.hook.core;

import java.util.List;

/**
 * A plugin provides an internal logic, in a separated package that can be loaded as new class instance to a host application.
 * A plugin can upgrade the core, by the {@link Extension}s it provides.
 */
public interface Plugin<T extends CoreAPI> extends PluginInformation {

  /**
   * Returns a list of {@link Extension}s that provides functionalities that extending a host application's internal functionalities.
   *
   * @return the list of 'this' plugin's extensions
   */
  List<Extension<T>> getExtensions();

}
