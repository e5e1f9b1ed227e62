/*
 * Reads a whole asset file into one string.
 */
package com.quaderix.zjyxC.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {


    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();//得到AssetManager
            // try-with-resources closes the reader, and with it the asset stream, even when
            // reading fails.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {//根据AssetManager打开fileName文件，并加入到输入流中
            String line;

            while ((line = bf.readLine()) != null) {//当从输入流中取出的字符串不为空的时候
                // readLine strips line breaks, so lines are joined directly; multi-line JSON still
                // parses.
                stringBuilder.append(line);//向stringBuilder对象中添加字符串
            }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
