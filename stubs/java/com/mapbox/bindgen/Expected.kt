// Stand-in for com.mapbox.bindgen.Expected (Mapbox Maps SDK v10+'s common library, not served): an answer
// that holds either a value or an error, the other null.
package com.mapbox.bindgen

class Expected<E, V> internal constructor(val error: E?, val value: V?)
