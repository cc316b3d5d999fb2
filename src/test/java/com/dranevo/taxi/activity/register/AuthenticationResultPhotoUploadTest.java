package com.dranevo.taxi.activity.register;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dranevo.taxi.R;
import com.dranevo.taxi.model.response.IdentifyResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelrovik.taxi.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** J42's register check screen, its upload step only: each document photo read before reaches the server, which holds it. */
public class AuthenticationResultPhotoUploadTest extends AppTest {

    @Test
    public void submitUploadsEveryDocumentPhoto() throws Exception {
        Map<String, byte[]> photos = new HashMap<>();
        Intent intent = new Intent().putExtra(AuthenticationResultPresenter.PHONE_KEY, "13900000042")
                .putExtra(AuthenticationResultPresenter.PASSWORD_KEY, "123456");
        String[][] documents = {
                {AuthenticationResultPresenter.ID_CARD_KEY, "{name:'张三',idcard:'11010119900101123X',sex:'男',nation:'汉',address:'北京市西城区',birthday:'19900101'}"},
                {AuthenticationResultPresenter.DRIVING_LICENCE_KEY, "{name:'张三',idcard:'11010119900101123X',type:'C1',begin_date:'20150101',end_date:'20250101',firstGetDocDate:'20150101'}"},
                {AuthenticationResultPresenter.VEHICLE_LICENCE_KEY, "{owner:'张三',carNumber:'川A12345',vin:'LSVAA4182E2123456',engine:'E123',model:'大众',address:'成都',use_Property:'非营运',carType:'小型轿车',register_date:'20180101',issue_date:'20180101'}"},
                {AuthenticationResultPresenter.TRANSPORTATION_KEY, null},
                {AuthenticationResultPresenter.ONLINE_CAR_HAILING_KEY, null}};
        for (String[] doc : documents) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), doc[0] + ".jpg");
            Files.write(file.toPath(), ("photo of " + doc[0]).getBytes(UTF_8));
            photos.put(file.getPath(), Files.readAllBytes(file.toPath()));
            IdentifyResponse read = new Gson().fromJson(doc[1] == null ? "{}" : "{info_Positive:" + doc[1] + "}", IdentifyResponse.class);
            read.setFileName(file.getPath());
            intent.putExtra(doc[0], read);
        }
        AuthenticationResultActivity check = launch(AuthenticationResultActivity.class, intent);

        check.findViewById(R.id.submit).performClick();
        until("the registration sent", () -> server.requests().stream().anyMatch(r -> r.startsWith("api/user/driver_real_name_register")));
        String sent = server.requests().stream().filter(r -> r.startsWith("api/user/driver_real_name_register")).findFirst().get();
        JsonArray images = JsonParser.parseString(sent.substring(sent.indexOf(' ') + 1)).getAsJsonObject().getAsJsonArray("images");
        assertEquals(5, images.size());
        for (JsonElement image : images) {
            byte[] held = server.photo(image.getAsJsonObject().get("image_url").getAsString());
            assertTrue(image.toString(), photos.values().stream().anyMatch(p -> java.util.Arrays.equals(p, held)));
        }
        assertTrue(server.unknownPaths().stream().noneMatch(p -> p.startsWith("pub/image")));
    }
}
