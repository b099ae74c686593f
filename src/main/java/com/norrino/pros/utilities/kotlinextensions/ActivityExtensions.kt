package com.norrino.pros.utilities.kotlinextensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.norrino.pros.R

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ir.mirrajabi.rxcontacts.Contact
import ir.mirrajabi.rxcontacts.RxContacts

fun ComponentActivity.registerForPickContactResult(success: (Contact) -> Unit, failure: (Throwable) -> Unit): ActivityResultLauncher<Void> {
    // contactUri is null when the picker is cancelled, and then no callback runs.
    return registerForActivityResult(ActivityResultContracts.PickContact()) { contactUri ->
        contactUri?.let {
            // Reports through failure when zero or several fetched contacts carry the picked id.
            Maybe.fromCallable {
                // A null cursor makes the Maybe complete empty, and neither callback runs.
                contentResolver.query(contactUri, null, null, null, null)?.use {
                    it.moveToFirst()
                    val contactId = it.getLong(it.getColumnIndex(ContactsContract.Contacts._ID))
                    return@fromCallable contactId
                }
            }.flatMapSingle { contactId ->
                // Look up the full contact matching the picked id
                RxContacts.fetch(this)
                    .filter { it.id == contactId }
                    .singleOrError()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { contact -> success(contact) },
                    { error -> failure(error) }
                )
        }
    }
}

fun ComponentActivity.pickContact(
    contactActivityResultLauncher: ActivityResultLauncher<Void>
) {
    // Set when the system rationale was shown, so the settings dialog is only offered on a permanent denial
    var showedContactsPermissionRequest = false
    Dexter.withContext(this)
        .withPermission(Manifest.permission.READ_CONTACTS)
        .withListener(object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                // PickContact takes no input, hence null.
                contactActivityResultLauncher.launch(null)
            }
            override fun onPermissionRationaleShouldBeShown(
                permission: PermissionRequest?,
                token: PermissionToken?
            ) {
                showedContactsPermissionRequest = true
                // Goes straight on to the system prompt without showing a custom rationale.
                token?.continuePermissionRequest()
            }
            override fun onPermissionDenied(
                response: PermissionDeniedResponse?
            ) {
                // A permanent denial means the system won't prompt again, so only app settings can
                // grant it.
                if (response?.isPermanentlyDenied == true && !showedContactsPermissionRequest) {
                    // this@pickContact is the activity; a plain this here would be the listener.
                    AlertDialog.Builder(this@pickContact)
                        .setTitle(R.string.contacts_permission_title)
                        .setMessage(R.string.contacts_permission_message)
                        .setPositiveButton(
                            R.string.permission_settings_button
                        ) { _: DialogInterface, _: Int ->
                            startActivity(
                                Intent()
                                    .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .addCategory(Intent.CATEGORY_DEFAULT)
                                    .setData(Uri.parse("package:$packageName"))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                    .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            )
                        }
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
                // Cleared once this request's denial is handled.
                showedContactsPermissionRequest = false
            }
        })
        .check()
}
