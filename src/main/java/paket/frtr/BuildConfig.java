package paket.frtr;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "paket.frtr";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "3.7";
  public static final String dbkey = "YOUR_DB_KEY";
  public static final String fabanner = "ca-app-pub-0000000000000000/1111111111";
  public static final String fainter = "ca-app-pub-0000000000000000/2222222222";
  public static final String s1 = "WovQdg51ea/NeJVMifHcwD58FZmDXR9yHLaW7wm2oYUTI/h6OVw//lrsT8QgZSSo";
  public static final String s2 = "ilxfyh5W0mxOEIsemCWx4r6ceT3tc3wOf04N/9X/o6nIpM+9YFXb3jlEff9zsZROlSnjJMZgz3nWego9dEU49Y07lUvW6Skq5DCB7fTqqxbz8t2ajhseJ0Cc2oxoiuF2hQS7QtpY38su2fU87d2w7Q==";
  public static final String tkey = "YOUR_T_KEY";
}
