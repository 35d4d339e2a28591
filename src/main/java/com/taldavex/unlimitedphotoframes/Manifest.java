package com.taldavex.unlimitedphotoframes;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission name is built from the application package name, so it changes with the package.
   */
  public static final class permission {
    public static final String C2D_MESSAGE="com.taldavex.unlimitedphotoframes.permission.C2D_MESSAGE";
  }
}
