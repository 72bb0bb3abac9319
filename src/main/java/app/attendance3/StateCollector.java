/*
 * Feeds values from several flows into the admin view model's UI state. Each instance is bound to
 * one flow kind, and emit casts the incoming value and hands it to the matching overload. That
 * overload reads the current AdminUiState from the MutableStateFlow, builds a copy with one field
 * replaced and writes it back. No overload suspends, so each returns Unit at once.
 */
package app.attendance3;

import java.util.List;

import app.local.DeviceEnrollmentLocalEntity;
import app.settings.AdminSettings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Adapts one flow collector to four value types. The kind picks which emit overload handles
 * each value, so it must match the flow this instance collects from.
 */
public final class StateCollector implements FlowCollector {
    public final int kind;
    public final AdminViewModel viewModel;

    public StateCollector(AdminViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Values 0 to 2 pick List, Int and DeviceEnrollmentLocalEntity. Any other kind treats
        // the value as AdminSettings. A value of the wrong type for the kind fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                // The raw List cast is unchecked, so wrong element types show up only where the
                // list is later read.
                return emit((List) obj, (Continuation<? super Unit>) continuation);
            case 1:
                return emit(((Number) obj).intValue(), (Continuation<? super Unit>) continuation);
            case 2:
                return emit((DeviceEnrollmentLocalEntity) obj, (Continuation<? super Unit>) continuation);
            default:
                return emit((AdminSettings) obj, (Continuation<? super Unit>) continuation);
        }
    }

    /**
     * Each overload copies the current AdminUiState and replaces exactly one field; every other
     * argument passes the current value on, in AdminUiState's field order.
     */
    public final Object emit(AdminSettings settings, Continuation<? super Unit> continuation) {
        // The view model exposes its state as a MutableStateFlow, so setValue here publishes the
        // new copy to every collector of uiState.
        MutableStateFlow<AdminUiState> uiState = this.viewModel.getUiState();
        AdminUiState current = uiState.getValue();
        // Settings fill the twelfth argument. The employee filter before it and exportReady after
        // it are kept.
        uiState.setValue(current.copy(current.getSession(), current.getLoading(), current.getError(), current.getRestoringSession(), current.getCenters(), current.getEnrollmentEmployees(), current.getEmployees(), current.getPunches(), current.getEnrollment(), current.getPending(), current.getEmployeeFilter(), settings, current.getExportReady(), current.getHoursSummary(), current.getHoursReport(), current.getExportKind(), current.getDeletion()));
        // Returning Unit directly tells the flow that the emission finished without suspending.
        return Unit.INSTANCE;
    }

    /**
     * Used by kind 1, where the Number has already been unboxed to an int.
     */
    public final Object emit(int pending, Continuation<? super Unit> continuation) {
        MutableStateFlow<AdminUiState> uiState = this.viewModel.getUiState();
        AdminUiState current = uiState.getValue();
        // The count goes into the tenth argument, pending. For example, an emitted 3 sets pending
        // to 3 and leaves every other field as it was.
        uiState.setValue(current.copy(current.getSession(), current.getLoading(), current.getError(), current.getRestoringSession(), current.getCenters(), current.getEnrollmentEmployees(), current.getEmployees(), current.getPunches(), current.getEnrollment(), pending, current.getEmployeeFilter(), current.getSettings(), current.getExportReady(), current.getHoursSummary(), current.getHoursReport(), current.getExportKind(), current.getDeletion()));
        return Unit.INSTANCE;
    }

    public final Object emit(DeviceEnrollmentLocalEntity device, Continuation<? super Unit> continuation) {
        MutableStateFlow<AdminUiState> uiState = this.viewModel.getUiState();
        AdminUiState current = uiState.getValue();
        // The device entity replaces enrollment, the ninth argument, not enrollmentEmployees or
        // centers.
        uiState.setValue(current.copy(current.getSession(), current.getLoading(), current.getError(), current.getRestoringSession(), current.getCenters(), current.getEnrollmentEmployees(), current.getEmployees(), current.getPunches(), device, current.getPending(), current.getEmployeeFilter(), current.getSettings(), current.getExportReady(), current.getHoursSummary(), current.getHoursReport(), current.getExportKind(), current.getDeletion()));
        return Unit.INSTANCE;
    }

    public final Object emit(List employees, Continuation<? super Unit> continuation) {
        MutableStateFlow<AdminUiState> uiState = this.viewModel.getUiState();
        AdminUiState current = uiState.getValue();
        // The list fills the seventh argument, employees. enrollmentEmployees in sixth place keeps
        // its old value, so the two lists can differ.
        uiState.setValue(current.copy(current.getSession(), current.getLoading(), current.getError(), current.getRestoringSession(), current.getCenters(), current.getEnrollmentEmployees(), employees, current.getPunches(), current.getEnrollment(), current.getPending(), current.getEmployeeFilter(), current.getSettings(), current.getExportReady(), current.getHoursSummary(), current.getHoursReport(), current.getExportKind(), current.getDeletion()));
        return Unit.INSTANCE;
    }
}
