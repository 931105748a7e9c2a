package cf.janga.hook.core;

import java.util.List;

/**
 * T ties the host's CoreAPI to the extensions its extension points accept.
 */
public interface HostApplication<T extends CoreAPI> {

  /**
   * Returns a list of ExtensionPoint'infos'.
   *
   * @return the list of 'this' host application's extension points
   */
  public List<ExtensionPoint<T>> getExtensionPoints();

  /**
   * Returns an instance of a class that implements the T type.
   *
   * @return instance of 'this' host application's CoreAPI
   */
  public T getCoreAPI();
}
