/*
 * A plugin that is its own only extension; its description is null until the platform calls init,
 * which builds it from the host's core API version.
 */
import cf.janga.hook.core.*;
import java.util.List;

/**
 * An example plugin that is its own one extension.
 */
public class HelloPlugin implements Plugin<CoreAPI>, Extension<CoreAPI> {

  private String description;

  @Override
  public String getName() {
    return "hello";
  }

  @Override
  public String getDescription() {
    return this.description;
  }

  @Override
  public String getVersion() {
    return "1.0.0";
  }

  @Override
  public List<Extension<CoreAPI>> getExtensions() {
    return List.of( this );
  }

  @Override
  public void init( final CoreAPI coreAPI ) {
    this.description = "says hello to API " + coreAPI.getVersion();
  }

}
