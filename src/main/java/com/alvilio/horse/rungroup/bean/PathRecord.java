/*
 * Holds one run's record (id, start and end points, the list of track points, boxed distance,
 * time, calorie and speed figures, step counts and pace text) and carries it between Android
 * components as a Parcelable. Callers fill it through setters and the point-list helpers.
 * writeToParcel flattens it, and it is rebuilt either by the Parcel constructor, reached through
 * CREATOR, or by readFromParcel on an existing object. All three touch the fields in one fixed
 * order, and that order is the whole Parcel layout.
 */
package com.alvilio.horse.rungroup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PathRecord implements Parcelable {

    /** Intent extras of the event result screen: the event entry and the run's record. */
    public static final String RUN_GAME_DATA = "runGameData";
    public static final String RUN_GAME_MOVEMENT = "runGameMovement";

    private Long id;//本次运动ID
    private LatLng mStartPoint;//出发点
    private LatLng mEndPoint;//结束点
    /**
     * Starts as an empty ArrayList so that addpoint, addAllPoint and clearPoint work on a record
     * made with the no-arg constructor. setPathline and both Parcel readers replace this
     * reference.
     */
    private List<LatLng> mPathLinePoints = new ArrayList<LatLng>();//运动线路点集合
    /**
     * The boxed Double and Long fields stay null until set. writeValue tags a null and readValue
     * returns it as null, so an unset value survives a Parcel round trip.
     */
    private Double mDistance; //移动距离
    private Long mDuration; // 运动时长
    private Long mStartTime; //开始运动日期
    private Long mEndTime; //结束运动日期
    private Double mCalorie; //卡路里
    private Double mSpeed; //移动速度
    private Double mAverage;//均速
    /**
     * The int fields default to 0 and go through writeInt, so unlike the boxed ones they are never
     * absent.
     */
    private int mStepCount;//步数
    private int mCadence;//步频
    private int mStride;//步幅
    private String mAveragePace;//配速
    private String mAveragePaceContent;//配速content

    /**
     * Refills this object with the same reads, in the same order, as the Parcel constructor. A
     * Parcel carries no field names, so one read out of step with writeToParcel shifts every later
     * value.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.mStartPoint = (LatLng) source.readParcelable(LatLng.class.getClassLoader());
        this.mEndPoint = (LatLng) source.readParcelable(LatLng.class.getClassLoader());
        // Puts a new ArrayList built with LatLng.CREATOR in place of the current list, so a list
        // given earlier to setPathline is no longer touched.
        this.mPathLinePoints = source.createTypedArrayList(LatLng.CREATOR);
        this.mDistance = (Double) source.readValue(Double.class.getClassLoader());
        this.mDuration = (Long) source.readValue(Long.class.getClassLoader());
        this.mStartTime = (Long) source.readValue(Long.class.getClassLoader());
        this.mEndTime = (Long) source.readValue(Long.class.getClassLoader());
        this.mCalorie = (Double) source.readValue(Double.class.getClassLoader());
        this.mSpeed = (Double) source.readValue(Double.class.getClassLoader());
        this.mAverage = (Double) source.readValue(Double.class.getClassLoader());
        this.mStepCount = source.readInt();
        this.mCadence = source.readInt();
        this.mStride = source.readInt();
        this.mAveragePace = source.readString();
        this.mAveragePaceContent = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeParcelable(this.mStartPoint, flags);
        dest.writeParcelable(this.mEndPoint, flags);
        dest.writeTypedList(this.mPathLinePoints);
        dest.writeValue(this.mDistance);
        dest.writeValue(this.mDuration);
        dest.writeValue(this.mStartTime);
        dest.writeValue(this.mEndTime);
        dest.writeValue(this.mCalorie);
        dest.writeValue(this.mSpeed);
        dest.writeValue(this.mAverage);
        dest.writeInt(this.mStepCount);
        dest.writeInt(this.mCadence);
        dest.writeInt(this.mStride);
        dest.writeString(this.mAveragePace);
        dest.writeString(this.mAveragePaceContent);
    }

    /**
     * Android uses this static CREATOR to rebuild PathRecord objects, for instance from Intent
     * extras. createFromParcel hands the Parcel to the Parcel constructor, and newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<PathRecord> CREATOR = new Parcelable.Creator<PathRecord>() {
        @Override
        public PathRecord createFromParcel(Parcel source) {
            return new PathRecord(source);
        }

        @Override
        public PathRecord[] newArray(int size) {
            return new PathRecord[size];
        }
    };

    /**
     * Repeats readFromParcel's reads rather than calling it, so the two bodies must be kept
     * identical.
     */
    public PathRecord(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.mStartPoint = (LatLng) in.readParcelable(LatLng.class.getClassLoader());
        this.mEndPoint = (LatLng) in.readParcelable(LatLng.class.getClassLoader());
        this.mPathLinePoints = in.createTypedArrayList(LatLng.CREATOR);
        this.mDistance = (Double) in.readValue(Double.class.getClassLoader());
        this.mDuration = (Long) in.readValue(Long.class.getClassLoader());
        this.mStartTime = (Long) in.readValue(Long.class.getClassLoader());
        this.mEndTime = (Long) in.readValue(Long.class.getClassLoader());
        this.mCalorie = (Double) in.readValue(Double.class.getClassLoader());
        this.mSpeed = (Double) in.readValue(Double.class.getClassLoader());
        this.mAverage = (Double) in.readValue(Double.class.getClassLoader());
        this.mStepCount = in.readInt();
        this.mCadence = in.readInt();
        this.mStride = in.readInt();
        this.mAveragePace = in.readString();
        this.mAveragePaceContent = in.readString();
    }


    public PathRecord() {

    }

    /**
     * Appends each point of pointList after the existing ones, in its order; duplicates are kept.
     */
    public void addAllPoint(List<LatLng> pointList) {
        mPathLinePoints.addAll(pointList);
    }

    public void addpoint(LatLng point) {
        mPathLinePoints.add(point);
    }

    public void clearPoint() {
        mPathLinePoints.clear();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAveragePace() {
        return mAveragePace;
    }

    public String getAveragePaceContent() {
        return mAveragePaceContent;
    }

    public int getCadence() {
        return mCadence;
    }

    public Double getCalorie() {
        return mCalorie;
    }

    public Double getDistance() {
        return mDistance;
    }

    public Long getDuration() {
        return mDuration;
    }

    public Long getEndTime() {
        return mEndTime;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the field itself, so changes made through it alter this record's track.
     */
    public List<LatLng> getPathline() {
        return mPathLinePoints;
    }

    public Double getSpeed() {
        return mSpeed;
    }

    public Long getStartTime() {
        return mStartTime;
    }

    public int getStride() {
        return mStride;
    }

    public double getmAverage() {
        return mAverage;
    }

    public int getmStepCount() {
        return mStepCount;
    }

    public void setAveragePace(String mAveragePace) {
        this.mAveragePace = mAveragePace;
    }

    public void setAveragePaceContent(String mAveragePaceContent) {
        this.mAveragePaceContent = mAveragePaceContent;
    }

    public void setCadence(int mCadence) {
        this.mCadence = mCadence;
    }

    public void setCalorie(Double mCalorie) {
        this.mCalorie = mCalorie;
    }

    public void setDistance(Double mDistance) {
        this.mDistance = mDistance;
    }

    public void setDuration(Long mDuration) {
        this.mDuration = mDuration;
    }

    public void setEndTime(Long mEndTime) {
        this.mEndTime = mEndTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list itself, so later addpoint or clearPoint calls change that list too.
     */
    public void setPathline(List<LatLng> mPathline) {
        this.mPathLinePoints = mPathline;
    }

    public void setSpeed(Double mSpeed) {
        this.mSpeed = mSpeed;
    }

    public void setStartTime(Long mStartTime) {
        this.mStartTime = mStartTime;
    }

    public void setStepCount(int mStepCount) {
        this.mStepCount = mStepCount;
    }

    public void setStride(int mStride) {
        this.mStride = mStride;
    }

    public void setmAverage(double mAverage) {
        this.mAverage = mAverage;
    }
}
