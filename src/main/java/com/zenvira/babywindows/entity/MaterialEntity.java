/*
 * Describes a food material and is both its own response envelope and an Android Parcelable, so it
 * can be passed between components. Parceling covers ten string fields: writeToParcel writes them
 * and the Parcel constructor reads them back in the same fixed order. CREATOR is the factory
 * Android uses to rebuild instances. dishesList and anything inherited from ApiResponse are not
 * written to the parcel, so dishesList is null in a rebuilt copy.
 */
package com.zenvira.babywindows.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.http.ApiResponse;

import java.util.List;

/**
 * * @Description:食材
 */
public class MaterialEntity extends ApiResponse<MaterialEntity>  implements Parcelable {
    public String materialId;
    public String materialName;
    public String materialImage;
    public String materialSummary;
    public String pick; //如何挑选
    public String applied;//营养功效
    public String effect;// 哪些人适合吃
    public String videoId;// 视频ID
    public List<RecipeEntity> dishesList;// 推荐食谱
    public String used; //哪些人不适合吃
    public String suitableDesc;

    /**
     * No-argument constructor for normal creation. The Parcel constructor is the one CREATOR
     * calls.
     */
    public MaterialEntity() { }
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding or reordering a line on one side without the other shifts every later
     * value. For example, swapping pick and applied here would load each into the other's field.
     */
    public MaterialEntity(Parcel in) {
        materialId = in.readString();
        materialName = in.readString();
        materialImage = in.readString();
        materialSummary = in.readString();
        pick = in.readString();
        applied = in.readString();
        effect = in.readString();
        videoId = in.readString();
        used = in.readString();
        suitableDesc = in.readString();
        }
        /**
         * Writes the ten strings. Any change must be mirrored in the Parcel constructor.
         * dishesList is not written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(materialId);
        dest.writeString(materialName);
        dest.writeString(materialImage);
        dest.writeString(materialSummary);
        dest.writeString(pick);
        dest.writeString(applied);
        dest.writeString(effect);
        dest.writeString(videoId);
        dest.writeString(used);
        dest.writeString(suitableDesc);
        }
        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() { return 0; }
        /**
         * Android uses this static CREATOR to rebuild single instances and arrays. newArray
         * returns an array of the given size filled with nulls.
         */
        public static final Creator<MaterialEntity> CREATOR = new Creator<MaterialEntity>() {
        @Override
        public MaterialEntity createFromParcel(Parcel in) { return new MaterialEntity(in); }
        @Override
        public MaterialEntity[] newArray(int size) { return new MaterialEntity[size]; }
    };

        public String getMaterialId() {
        return materialId;
        }

        public void setMaterialId(String materialId) {
        this.materialId = materialId;
        }

        public String getMaterialName() {
        return materialName;
        }

        public void setMaterialName(String materialName) {
        this.materialName = materialName;
        }

        public String getMaterialImage() {
        return materialImage;
        }

        public void setMaterialImage(String materialImage) {
        this.materialImage = materialImage;
        }

        public String getMaterialSummary() {
        return materialSummary;
        }

        public void setMaterialSummary(String materialSummary) {
        this.materialSummary = materialSummary;
        }

        public String getPick() {
        return pick;
        }

        public void setPick(String pick) {
        this.pick = pick;
        }

        public String getApplied() {
        return applied;
        }

        public void setApplied(String applied) {
        this.applied = applied;
        }

        public String getEffect() {
        return effect;
        }

        public void setEffect(String effect) {
        this.effect = effect;
        }

        public String getVideoId() {
        return videoId;
        }

        public void setVideoId(String videoId) {
        this.videoId = videoId;
        }

        /**
         * Recommended recipes. They are set only through setDishesList or the response, never from
         * a Parcel.
         */
        public List<RecipeEntity> getDishesList() {
        return dishesList;
        }

        public void setDishesList(List<RecipeEntity> dishesList) {
        this.dishesList = dishesList;
        }

        public String getUsed() {
        return used;
        }

        public void setUsed(String used) {
        this.used = used;
    }

    public String getSuitableDesc() {
        return suitableDesc;
    }

    public void setSuitableDesc(String suitableDesc) {
        this.suitableDesc = suitableDesc;
    }

    /**
     * Narrows data to MaterialEntity. Both data overrides delegate to ApiResponse.
     */
    @Override
    public MaterialEntity getData() {
        return super.getData();
    }

    @Override
    public void setData(MaterialEntity data) {
        super.setData(data);
    }
    }
