// Stand-in for RxImagePicker (com.mlsdev.rximagepicker), which the registry does not serve.
package com.mlsdev.rximagepicker;

public enum Sources {
    CAMERA, GALLERY, DOCUMENTS, CHOOSER
}
