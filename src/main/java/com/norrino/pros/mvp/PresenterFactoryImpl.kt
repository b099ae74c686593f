package com.norrino.pros.mvp

// Uses the default implementations declared in PresenterFactory for every factory method.
internal class PresenterFactoryImpl : PresenterFactory
