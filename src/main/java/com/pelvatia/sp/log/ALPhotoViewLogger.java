/*
 * Routes the photo view library's log calls into Timber. Every method ignores the tag argument and
 * returns 0.
 */
package com.pelvatia.sp.log;

import timber.log.Timber;

import uk.co.senab.photoview.log.Logger;

public class ALPhotoViewLogger implements Logger {

  @Override
  public int v(String tag, String msg) {
    // Verbose, debug, info and warn messages without a throwable all go to Timber's debug level,
    // so their original severity is lost.
    Timber.d(msg);
    return 0;
  }

  @Override
  public int v(String tag, String msg, Throwable t) {
    // Every variant that carries a throwable, whatever its level, is logged at error level with
    // the throwable attached.
    Timber.e(t, msg);
    return 0;
  }

  @Override
  public int d(String tag, String msg) {
    Timber.d(msg);
    return 0;
  }

  @Override
  public int d(String tag, String msg, Throwable t) {
    Timber.e(t, msg);
    return 0;
  }

  @Override
  public int i(String tag, String msg) {
    Timber.d(msg);
    return 0;
  }

  @Override
  public int i(String tag, String msg, Throwable t) {
    Timber.e(t, msg);
    return 0;
  }

  @Override
  public int w(String tag, String msg) {
    Timber.d(msg);
    return 0;
  }

  @Override
  public int w(String tag, String msg, Throwable t) {
    Timber.e(t, msg);
    return 0;
  }

  @Override
  public int e(String tag, String msg) {
    Timber.e(msg);
    return 0;
  }

  @Override
  public int e(String tag, String msg, Throwable t) {
    Timber.e(t, msg);
    return 0;
  }
}
