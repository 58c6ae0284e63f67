package app.alsanex.settvbox.views;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.alsanex.settvbox.R;
import app.widget.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateTileFromImage extends ListActivity {

	public TextView pathView;
	public List<String> entries = null;
	public final String[] imageExtensions = {"jpg", "png", "gif", "jpeg"};
	public List<String> paths = null;
	public String parentPath = "";
	public String rootPath = "";
	public PreferenceStore settings;


	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
        try{
            setContentView(R.layout.activity_create_tile_from_image);

            /**
             * Get the app settings file
             */
            settings = new PreferenceStore(getApplicationContext());

            //view principal do menu
            ImageView drawerBanner = findViewById(R.id.drawerBannerColour);
            drawerBanner.setBackgroundColor(Color.parseColor("#4e000d"));

            //view no final do menu
            ImageView drawerBannerBtm = findViewById(R.id.drawerBannerColourBtm);
            drawerBannerBtm.setBackgroundColor(Color.parseColor("#4e000d"));


            pathView = findViewById(R.id.path);


            // Mostrando o path da pasta atual
            rootPath = Environment.getExternalStorageDirectory().getPath();
            File internalStorage = new File(rootPath);
            // listFiles returns null when the directory cannot be listed, for example without
            // storage permission. The system root directory is tried next.
            if (internalStorage.listFiles() == null) {
                Toast.makeText(this, "Sem acesso ao armazenamento do usuário. Verifique as permissões do aplicativo.\nAbrindo diretório raiz.", Toast.LENGTH_LONG).show();
                rootPath = Environment.getRootDirectory().getPath();
                File rootDir = new File(rootPath);

                if (rootDir.listFiles() == null){
                    Toast.makeText(this, "Sem acesso ao diretório raiz, verifique as permissões do aplicativo.", Toast.LENGTH_LONG).show();
                    // finish does not end this method, so browseDirectory below still runs, and a
                    // failure there reaches the catch.
                    this.finish();
                }
            }; //root dir Quando não tiver acesso ao externalStorage
            // Back treats parentPath being this same rootPath object as the signal to close.
            parentPath = rootPath;
            browseDirectory(parentPath);
        } catch(Exception e)  {
                Toast.makeText(getApplicationContext(), "Alguma coisa deu errado. Por favor tente outra vez.", Toast.LENGTH_SHORT).show();
                this.finish();
            }
    }

    //método é utilizado para listar os arquivos de um diretório do storage
    // Ao abrir o activity, ele recebe um diretório do storage para ser navegado
    public final void browseDirectory(String directoryPath) {
        // The two lists are rebuilt on every call and kept index-aligned, so a clicked position
        // maps to its path.
        pathView.setText("" + directoryPath);
        entries = new ArrayList<>();
        paths = new ArrayList<>();

        // obtendo o path do diretório assim fornecido para encontrar os arquivos dele
        File curDir = new File(directoryPath);


        /**
         * Agora que obtemos o diretório e seus caminhos e o nome dos arquivos
         * vamos lista-los sem os arquivos escondidos ou não-utilizáveis.
         */
        File[] files = curDir.listFiles();

        // Fora da pasta raiz, adicionamos a entrada '../' para voltar à pasta pai
        if (directoryPath.equals(rootPath)) {
            // At the root no "../" entry is added, and parentPath is the rootPath object itself.
            parentPath = rootPath;
        } else {
            parentPath = curDir.getParent();
            // "../" and its path both go in at index 0, keeping the lists aligned.
            entries.add("../");
            paths.add(curDir.getParent());
        }

        // If listFiles returned null above, this loop throws NullPointerException.
        for (File file : files) {
            // Temos que verificar se o arquivo pode ou não ser utilizado
            if (file.isHidden() || !file.canRead()){
                continue;
            }
            paths.add(file.getPath());

            // Se o Arquivo é um diretório, então colocamos um '/' no final dele.
            if (file.isDirectory()) {
                // The trailing "/" is added only to the displayed name. paths keeps the plain
                // path.
                entries.add(file.getName() + "/");
            } else {
                entries.add(file.getName());
            }
        }

        // Items keep the order listFiles returned. No sorting is done.
        setListAdapter(new ArrayAdapter<>(this, R.layout.filebrowserlistitem, entries));
    }

    public void hideTileDraw(View view) {
        this.finish();
    }

    // Ao clicar em um diretório, ele é aberto; ao clicar em uma imagem, ela é usada no tile.
    @Override
    public void onListItemClick(ListView listView, View itemView, int position, long id) {
        // position indexes paths directly, which relies on entries and paths staying aligned.
        File file = new File(paths.get(position));

        if (file.isDirectory()) {
            // Temos que verificar se onde em o usuário clicou deve entrar ou não
            if (file.canRead()) {
                browseDirectory(paths.get(position));
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("[" + file.getName() + "] pasta não pode ser lida!")
                        .setPositiveButton("OK", null).show();
            }
        } else {
            //temos que saber se o usuário clicar no arquivo errado
            //Vamos verificar a extensão da imagem
            boolean containsImage = false;
            for (String extension : imageExtensions) {
                // Suffix match on the lowercased name, so "PHOTO.JPG" matches, and so does a name
                // like "xpng" with no dot.
                if (file.getName().toLowerCase().endsWith(extension)) {
                    containsImage = true;
                    break;
                }
            }
            if (containsImage) {
                String internPath = file.getPath();
                // The tileID extra must be a decimal string, or parseInt throws here.
                int tileID = Integer.parseInt(getIntent().getStringExtra("tileID"));

                // All three keys are prefixed with the tile id. For tile 3 they are
                // "3ImageOnTile", "3AppIconBGcolor" and "3AppIconSize".
                SharedPreferences.Editor imageEditor = settings.preferences.edit();
                imageEditor.putString(tileID + "ImageOnTile", internPath);
                // commit writes synchronously, so the path is stored before the result is
                // returned.
                imageEditor.commit(); //guardando o caminho
                settings.putInt(Color.TRANSPARENT, tileID + "AppIconBGcolor"); //guardando a cor de fundo
                SharedPreferences.Editor editor = settings.preferences.edit();
                editor.putString(tileID + "AppIconSize", "image");
                editor.commit(); //salvando configurações

                //retornando o resultado
                Intent returnIntent = getIntent();
                // The id is sent back as a string under "TileID", while it was read from "tileID".
                returnIntent.putExtra("TileID", tileID+"");
                setResult(RESULT_OK, returnIntent);

                CreateTileFromImage.this.finish();
            }
        }
    }

    // Volta para a pasta pai; na pasta raiz, fecha o activity.
    @Override
    public void onBackPressed() {
        // == compares references. At the root, parentPath is the rootPath object itself. From a
        // direct child, getParent gives an equal but separate string, so Back first lists the root
        // and closes on the next press.
        if (parentPath == rootPath) {
            CreateTileFromImage.this.finish();
        } else {
            browseDirectory(parentPath);
        }
    }


    @Override
    public void onStart(){
        super.onStart();

    }


}
