/*
 * Immutable snapshot of six values taken from a MutableHolder. Its first through sixth slots are
 * each cast to a fixed type.
 */
package app.barcode;

public final class ResultHolder {
    public final DetectorOptions barcodeOptions;
    public final ModelHandle imageOptions;
    public final ContourOptions contourOptions;
    public final RecognizerLogEvent textOptions;
    public final ErrorCodeEvent faceOptions;
    public final ConfigPair segmentationOptions;

    public ResultHolder(MutableHolder MutableHolder) {
        // A slot holding another type throws ClassCastException here. A null slot is kept as null,
        // since casting null succeeds.
        barcodeOptions = (DetectorOptions) MutableHolder.first;
        imageOptions = (ModelHandle) MutableHolder.second;
        contourOptions = (ContourOptions) MutableHolder.third;
        textOptions = (RecognizerLogEvent) MutableHolder.fourth;
        faceOptions = (ErrorCodeEvent) MutableHolder.fifth;
        segmentationOptions = (ConfigPair) MutableHolder.sixth;
    }
}
