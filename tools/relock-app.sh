#!/usr/bin/env bash
# The flat dependency list of pom.xml (between BEGIN/END android deps): the 2020 AndroidX set that Debian's aapt
# accepts, plus the served Android libraries the sources import. Pins hold the aapt-capped AndroidX artifacts.
cd "$(dirname "$0")/.." && exec tools/relock.sh \
  androidx.appcompat:appcompat:1.2.0 com.google.android.material:material:1.2.1 \
  androidx.constraintlayout:constraintlayout:1.1.3 androidx.fragment:fragment:1.2.5 \
  androidx.recyclerview:recyclerview:1.2.1 androidx.core:core:1.6.0 \
  androidx.lifecycle:lifecycle-runtime:2.2.0 androidx.lifecycle:lifecycle-livedata:2.2.0 \
  androidx.lifecycle:lifecycle-viewmodel:2.2.0 androidx.activity:activity:1.1.0 androidx.savedstate:savedstate:1.0.0 \
  androidx.viewpager2:viewpager2:1.0.0 androidx.cardview:cardview:1.0.0 \
  androidx.coordinatorlayout:coordinatorlayout:1.1.0 androidx.swiperefreshlayout:swiperefreshlayout:1.1.0 \
  androidx.viewpager:viewpager:1.0.0 org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.2 \
  com.github.bumptech.glide:glide:4.16.0 jp.wasabeef:glide-transformations:4.3.0 \
  com.makeramen:roundedimageview:2.3.0 pl.droidsonroids.gif:android-gif-drawable:1.2.29 \
  com.github.dkzwm:srl-core:1.7.2.4 com.github.dkzwm:srl-ext-classics:1.7.2.4 \
  com.kongzue.dialogx:DialogX:0.0.49 com.geyifeng.immersionbar:immersionbar:3.2.2 com.hbb20:ccp:2.7.3 \
  com.qmuiteam:qmui:2.0.1 com.tencent.mm.opensdk:wechat-sdk-android:6.8.34 com.umeng.umsdk:common:9.8.9 \
  com.alipay.sdk:alipaysdk-android:15.8.40 io.github.h07000223:flycoTabLayout:3.0.0 \
  androidx.databinding:viewbinding:8.1.4 \
  --pin androidx.core:core:1.6.0 --pin androidx.savedstate:savedstate:1.0.0 --pin androidx.activity:activity:1.1.0 \
  --pin androidx.lifecycle:lifecycle-runtime:2.2.0 --pin androidx.lifecycle:lifecycle-viewmodel:2.2.0 \
  --pin androidx.lifecycle:lifecycle-livedata-core:2.2.0 --pin androidx.lifecycle:lifecycle-common:2.2.0 \
  --pin androidx.lifecycle:lifecycle-livedata:2.2.0 --pin androidx.fragment:fragment:1.2.5 \
  --pin androidx.appcompat:appcompat:1.2.0 --pin androidx.appcompat:appcompat-resources:1.2.0 \
  --pin com.google.android.material:material:1.2.1 --pin androidx.recyclerview:recyclerview:1.2.1 \
  --pin androidx.constraintlayout:constraintlayout:1.1.3 --pin androidx.annotation:annotation:1.2.0 \
  --pin androidx.viewpager2:viewpager2:1.0.0 --pin androidx.transition:transition:1.2.0 \
  --pin androidx.vectordrawable:vectordrawable:1.1.0 --pin androidx.vectordrawable:vectordrawable-animated:1.1.0 \
  --pin androidx.coordinatorlayout:coordinatorlayout:1.1.0 --pin androidx.swiperefreshlayout:swiperefreshlayout:1.1.0 \
  --pin androidx.collection:collection:1.1.0 --pin androidx.customview:customview:1.0.0 \
  "$@"
