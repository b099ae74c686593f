/*
 * Shows a modal bottom sheet for entering a name and phone number, or, when the save button is
 * hidden, offers a close button and an "add another" button instead. The composable reads
 * ConnectedNumbersBottomSheetViewModel's uiState on every recomposition to pick the title, texts,
 * inputs, bottom buttons and loader. Taps and keystrokes go to the view model through small
 * private helpers. The view model's events are collected only while the lifecycle is at least
 * STARTED, and they drive navigation, a result handed back to the previous screen, and toasts. A
 * remembered toast type is set just before each toast is shown, so the snackbar host draws the
 * matching style.
 */
package com.norrino.pros.connectednumbers.add

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.core.os.bundleOf

import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.buttons.SecondaryNeutralButton
import com.belnomex.ui.compose.input.AngiTextInputCompose
import com.belnomex.ui.compose.input.PhoneNumberVisualTransformation
import com.belnomex.ui.compose.toast.AngiToast
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.BodyS
import com.belnomex.ui.compose.typography.Headline2XL
import com.belnomex.ui.compose.typography.LinkBase
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.compose.Divider
import com.norrino.compose.DefaultLoading
import com.norrino.pros.R
import com.norrino.sharedcomponents.R as SharedR
import com.belnomex.ui.R as AngiR

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import java.util.Locale

/**
 * Every way out of the sheet (outside tap, success, close, back event) goes through onBackClicked,
 * so each pops the same back stack entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConnectedNumbersModal(navController: NavController) {
    val snackBarHostState = remember { SnackbarHostState() }
    // Starts as ERROR; each event branch overwrites it before calling showSnackbar, so the host
    // reads the type that belongs to the current message.
    val snackBarType = remember { mutableStateOf(AngiToastType.ERROR) }
    // With skipPartiallyExpanded set, the sheet opens straight to full height and has no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val model: ConnectedNumbersBottomSheetViewModel = hiltViewModel()
    val uiState = model.uiState.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    
    // Keyed on lifecycleOwner; repeatOnLifecycle cancels the collection below STARTED and restarts
    // it on return. launchIn(this) ties the collector to that scope. Because showSnackbar suspends
    // inside onEach, later events wait until the current toast is dismissed or times out.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            model.events.onEach { event ->

                when (event) {
                    // The result is stored before popping, because after popBackStack
                    // previousBackStackEntry would point at a different entry. The earlier screen
                    // gets a bundle under RESULT_KEY holding a string resource id, not text.
                    ConnectedNumbersEvent.DismissScreenSuccessEvent -> {
                        navController.previousBackStackEntry?.savedStateHandle?.set(
                            "RESULT_KEY",
                            bundleOf("RESULT_VALUE" to R.string.new_connected_number_added)
                        )
                        // Pops this sheet after the result is set, leaving the caller on top to
                        // read it.
                        onBackClicked(navController)
                    }

                    ConnectedNumbersEvent.NavigateToBack -> {
                          onBackClicked(navController)
                    }

                    // Pops this sheet, then navigates to the graph again, giving a new back stack
                    // entry and therefore a new hiltViewModel instance.
                    ConnectedNumbersEvent.AddAnotherPhoneNumberTapped -> {
                        //close the current bottom sheet and open a new one
                        onBackClicked(navController)
                        navController.navigate(R.id.connectedNumbersNavGraph)
                    }

                    is ConnectedNumbersEvent.NetworkErrorEvent -> {
                        // Set first so the host already has the type when showSnackbar makes the
                        // new message current.
                        snackBarType.updateSnackBarType(AngiToastType.ERROR)
                        snackBarHostState.showSnackbar(event.text)
                    }

                    is ConnectedNumbersEvent.NoInternetErrorEvent -> {
                        // Same pattern as the error branch, with the no-connection toast style.
                        snackBarType.updateSnackBarType(AngiToastType.NO_INTERNET_CONNECTION)
                        snackBarHostState.showSnackbar(event.text)
                    }

                    else -> Unit
                }
            }.launchIn(this)
        }
    }

    // imePadding together with IME content insets keeps the inputs and buttons above the soft
    // keyboard. Container and content colours are both white.
    ModalBottomSheet(
        onDismissRequest = {
            onBackClicked(navController) /* Executed when user clicks outside the sheet */
        },
        modifier = Modifier.imePadding(),
        sheetState = sheetState,
        containerColor = colorResource(id = R.color.white),
        contentColor = colorResource(id = R.color.white),
        contentWindowInsets = { WindowInsets.ime }
    ){
        // The bottom bar shows either a single Save button or the close/add-another pair, chosen
        // by showSaveButton on each recomposition.
        Scaffold(
            bottomBar = {
                if (uiState.getViewState().showSaveButton) {
                    PrimaryButton(
                        text = stringResource(id = SharedR.string.save),
                        modifier = Modifier
                            .padding(24.dp)
                            .fillMaxWidth(),
                        onClick = {
                            onSaveClicked(model)
                        }
                    )
                } else {
                    // Shown whenever showSaveButton is false. The first button only closes the
                    // sheet. The second only notifies the model, and any navigation comes later
                    // through the events collected above.
                    Column(
                        modifier = Modifier.padding(horizontal = 24.dp),
                    ) {
                        PrimaryButton(
                            text = stringResource(id = SharedR.string.learn_more_modal_positive_button),
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .fillMaxWidth(),
                            onClick = {
                                closeLearnMore(navController)
                            }
                        )
                        SecondaryNeutralButton(
                            text = stringResource(id = SharedR.string.add_another_number),
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .fillMaxWidth(),
                            onClick = {
                                onAddAnotherNumber(model)
                            }
                        )
                    }
                }
            },
            snackbarHost = {
                SnackbarHost(hostState = snackBarHostState) { data ->
                    AngiToast(
                        modifier = Modifier,
                        type = snackBarType.getSnackBarType(),
                        style = AngiToastStyle.DARK,
                        snackBarData = data,
                        onDismiss = {
                            dismissToast(data)
                        }
                    )
                }
            }
        ) { paddingValues ->

            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.white))
                    .padding(paddingValues)
                    .fillMaxSize()
            ) {
                // Wraps one plain string resource in an AnnotatedString with no spans, which is
                // the form passed to LinkBase here.
                val linkText = buildAnnotatedString {
                    append(stringResource(SharedR.string.connected_numbers_title))
                }
                LinkBase(
                    text = linkText,
                    modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp),
                    color = AngiR.color.gray_500,
                    textAlign = TextAlign.Center
                )
                Divider(Modifier.padding(top = 24.dp))
                Image(
                    painter = painterResource(SharedR.drawable.ic_phone_blue),
                    contentDescription = "phone image",
                    modifier = Modifier.padding(start = 24.dp, top = 24.dp)
                )
                // Title and subtitle come from the state, so the same layout serves every view
                // state the model produces.
                Headline2XL(
                    text = uiState.getViewState().title,
                    modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp)
                )
                BodyBase(
                    text = uiState.getViewState().subTitle,
                    modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp)
                )

                // Both inputs and their hint appear only while isInputVisible is true. Otherwise
                // the sheet shows just the header texts.
                if (uiState.getViewState().isInputVisible) {
                    // An empty nameError means no error. Any non-empty text turns on the error
                    // look and is shown as helper text.
                    AngiTextInputCompose(
                        modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp),
                        textValue = "",
                        helperText = uiState.getViewState().nameError,
                        label = stringResource(SharedR.string.input_text_name),
                        onValueChange = {
                            onNameChanged(model, it)
                        },
                        isError = uiState.value.nameError.isNotEmpty()
                    )
                    // Remembered so one transformation instance is reused across recompositions.
                    // It only changes how the digits are displayed with US formatting, while
                    // onPhoneChanged still receives the raw typed text.
                    var phoneFormatter = remember {
                        PhoneNumberVisualTransformation(Locale.US)
                    }
                    AngiTextInputCompose(
                        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                        textValue = uiState.value.phoneNumber,
                        helperText = uiState.value.phoneError,
                        label = stringResource(SharedR.string.input_text_phone),
                        onValueChange = {
                            onPhoneChanged(model, it)
                        },
                        isError = uiState.value.phoneError.isNotEmpty(),
                        visualTransformation = phoneFormatter
                    )

                    BodyS(
                        text = stringResource(id = SharedR.string.connected_numbers_input_sub_title),
                        modifier = Modifier.padding(start = 24.dp, top = 4.dp),
                    )

                }
            }
            //Loader UI
            if (uiState.value.viewState is ConnectedNumbersViewState.Loading) {
                // Drawn in addition to the form whenever viewState is Loading. The inputs stay
                // composed underneath it.
                DefaultLoading()
            }
        }
    }
}

/**
 * Despite its name, it returns the whole ConnectedNumbersUiState. Reading value during composition
 * subscribes the caller to later changes.
 */
private fun State<ConnectedNumbersUiState>.getViewState(): ConnectedNumbersUiState {
    return this.value
}

private fun MutableState<AngiToastType>.getSnackBarType(): AngiToastType {
    return this.value
}

private fun MutableState<AngiToastType>.setSnackBarType(snackbarType: AngiToastType) {
    this.value = snackbarType
}

/**
 * Writing the MutableState value recomposes the snackbar host, which reads the type through
 * getSnackBarType.
 */
private fun MutableState<AngiToastType>.updateSnackBarType(angiToastType: AngiToastType) {
    this.setSnackBarType(angiToastType)
}

/**
 * Dismissing resumes the suspended showSnackbar call, which lets the event collector move on to
 * the next event.
 */
private fun dismissToast(data: SnackbarData) {
    data.dismiss()
}

private fun closeLearnMore(controller: NavController) {
    onBackClicked(controller)
}

private fun onSaveClicked(model: ConnectedNumbersBottomSheetViewModel) {
    model.onSaveTapped()
}

private fun onAddAnotherNumber(model: ConnectedNumbersBottomSheetViewModel) {
    model.onAddAnotherNumberClicked()
}

/**
 * NavHostController pops through NavigationController's popBackStack from the instrumentation
 * library. Any other controller pops directly. The returned Boolean is ignored in both cases, so
 * an empty back stack is not reported.
 */
private fun onBackClicked(controller: NavController) {
    if (controller is NavHostController) {
        NavigationController.popBackStack(controller);
    } else {
        controller.popBackStack()
    }
}

/**
 * Called on every keystroke with the full current text. Validation and the error texts come back
 * from the model through uiState.
 */
private fun onNameChanged(model: ConnectedNumbersBottomSheetViewModel, it: String) {
    model.setName(it)
}

/**
 * Receives the untransformed input, since the visual transformation affects display only.
 */
private fun onPhoneChanged(model: ConnectedNumbersBottomSheetViewModel, it: String) {
    model.setPhone(it)
}
