package cf.janga.hook.utils;

/**
 * This interface defines shared constants or static final values.
 */
public interface FileConstants {

  /**
   * The pre-defined JAR_EXTENSION defined as file extension.
   */
  String JAR_EXTENSION = "jar";

}
