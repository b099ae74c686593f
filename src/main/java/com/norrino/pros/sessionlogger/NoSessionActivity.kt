package com.norrino.pros.sessionlogger

// Marker interface
interface NoSessionActivity
