/*
 * Empty marker interface bounding the view types presenters attach.
 */
package com.norrino.pros.mvp

interface MvpView
