/*
 * Immutable tracking-screen state: whether a first position arrived, whether the restart dialog
 * and the sport-selection sheet are shown, and the chosen sport, which may be null. The
 * no-argument constructor sets every flag false and leaves the sport null. copy builds a changed
 * instance from a source, using a bit mask to decide which fields keep the source value.
 */
package tracking;


import solrizo.SportType;

public final class TrackingDataUiModel
{
    public final boolean hasFirstPosition;
    public final boolean showRestartDialog;
    public final boolean showSportSelectionBottomSheet;
    public final SportType selectedSport;

    public TrackingDataUiModel() {
        this(false, false, false, null);
    }

    // Each bit of the mask keeps the corresponding value of the source model.
    public static TrackingDataUiModel copy(TrackingDataUiModel source, boolean hasFirstPosition, boolean showRestartDialog, boolean showSportSelectionBottomSheet, SportType selectedSport, int mask) {
        // Bits are 1 hasFirstPosition, 2 showRestartDialog, 4 showSportSelectionBottomSheet and 8
        // selectedSport. For example, mask 13 (1+4+8) keeps those three from the source and takes
        // only showRestartDialog from the argument; mask 0 takes every argument, and mask 15
        // returns an equal copy of the source.
        boolean newHasFirstPosition = (mask & 1) != 0 ? source.hasFirstPosition : hasFirstPosition;
        boolean newShowRestartDialog = (mask & 2) != 0 ? source.showRestartDialog : showRestartDialog;
        boolean newShowSportSelectionBottomSheet = (mask & 4) != 0 ? source.showSportSelectionBottomSheet : showSportSelectionBottomSheet;
        SportType newSelectedSport = (mask & 8) != 0 ? source.selectedSport : selectedSport;
        return new TrackingDataUiModel(newHasFirstPosition, newShowRestartDialog, newShowSportSelectionBottomSheet, newSelectedSport);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackingDataUiModel)) {
            return false;
        }
        TrackingDataUiModel trackingDataUiModel = (TrackingDataUiModel) obj;
        if (this.hasFirstPosition != trackingDataUiModel.hasFirstPosition) {
            return false;
        }
        if (this.showRestartDialog != trackingDataUiModel.showRestartDialog) {
            return false;
        }
        if (this.showSportSelectionBottomSheet != trackingDataUiModel.showSportSelectionBottomSheet) {
            return false;
        }
        // Compared with ==, and null on both sides counts as equal.
        return this.selectedSport == trackingDataUiModel.selectedSport;
    }

    @Override
    public final int hashCode() {
        // Folds the three flags and then the sport with multiplier 31; Boolean.hashCode gives 1231
        // for true and 1237 for false.
        int hash = Boolean.hashCode(hasFirstPosition) * 31;
        int e = (hash + Boolean.hashCode(showRestartDialog)) * 31;
        int e1 = (e + Boolean.hashCode(showSportSelectionBottomSheet)) * 31;
        SportType sportType = selectedSport;
        // A null sport adds 0.
        return e1 + (sportType == null ? 0 : sportType.hashCode());
    }

    @Override
    public final String toString() {
        return "TrackingDataUiModel(hasFirstPosition=" + hasFirstPosition + ", showRestartDialog=" + showRestartDialog
                + ", showSportSelectionBottomSheet=" + showSportSelectionBottomSheet + ", selectedSport=" + selectedSport + ")";
    }

    /**
     * Stores values as given; a null selectedSport is accepted.
     */
    public TrackingDataUiModel(boolean hasFirstPosition, boolean showRestartDialog, boolean showSportSelectionBottomSheet, SportType selectedSport) {
        this.hasFirstPosition = hasFirstPosition;
        this.showRestartDialog = showRestartDialog;
        this.showSportSelectionBottomSheet = showSportSelectionBottomSheet;
        this.selectedSport = selectedSport;
    }
}
