// Stands in for the church's admin server (BuildConfig domain) and push server (pushApiUrl): serves stubs/standin-data.json and keeps what the app posts in memory.
package com.jalrevio.standin;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

public class StandInServer {

    private static final class Erro extends RuntimeException {
        final int code;

        Erro(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final JsonObject data;
    private final File arquivos;
    private final JsonArray contas;
    private final Map<String, int[]> sessoes = new HashMap<>();   // token -> {idConta, idIgreja}
    private final Map<String, int[]> refreshes = new HashMap<>();
    private final Map<String, Set<String>> topicos = new LinkedHashMap<>();
    private final JsonObject registros = new JsonObject();
    private boolean log;

    private StandInServer(int port) throws IOException {
        File arquivo = new File(System.getProperty("standin.data", "stubs/standin-data.json")).getAbsoluteFile();
        try (Reader r = new InputStreamReader(Files.newInputStream(arquivo.toPath()), StandardCharsets.UTF_8)) {
            data = gson.fromJson(r, JsonObject.class);
        }
        arquivos = new File(arquivo.getParentFile(), "standin-files");
        contas = data.getAsJsonArray("contas");
        for (String k : new String[]{"devices", "instalacoes", "contas", "membros", "contasExcluidas", "recuperacoesSenha"})
            registros.add(k, new JsonArray());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String records() {
        JsonObject t = new JsonObject();
        for (Map.Entry<String, Set<String>> e : topicos.entrySet()) t.add(e.getKey(), gson.toJsonTree(e.getValue()));
        JsonObject o = registros.deepCopy();
        o.add("topicos", t);
        return gson.toJson(o);
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.log = true;
        System.out.println("Stand-in server: " + s.url());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] bytes;
        String tipo = "application/json; charset=utf-8";
        String caminho = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        try {
            JsonObject body = null;
            if ("POST".equals(ex.getRequestMethod())) {
                try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
                    body = gson.fromJson(r, JsonObject.class);
                }
            }
            Object r = route(ex.getRequestMethod(), caminho, query(ex.getRequestURI().getRawQuery()),
                    body == null ? new JsonObject() : body, ex.getRequestHeaders().getFirst("Authorization"));
            if (r instanceof File) {
                bytes = Files.readAllBytes(((File) r).toPath());
                String t = URLConnection.guessContentTypeFromName(((File) r).getName());
                tipo = t != null ? t : "application/octet-stream";
            } else if (r instanceof String) {
                bytes = ((String) r).getBytes(StandardCharsets.UTF_8);
            } else {
                bytes = gson.toJson((JsonElement) r).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Erro e) {
            code = e.code;
            bytes = gson.toJson(msg(e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            bytes = gson.toJson(msg(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        if (log) System.out.println(ex.getRequestMethod() + " /" + caminho + " " + code);
        ex.getResponseHeaders().set("Content-Type", tipo);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object route(String metodo, String caminho, Map<String, String> q, JsonObject b, String auth) {
        String[] p = caminho.split("/");
        boolean get = "GET".equals(metodo), post = "POST".equals(metodo);
        if (get && caminho.equals("_records")) return records();
        if (get && caminho.equals("api/igrejas")) return data.get("igrejas");
        if (post) {
            switch (caminho) {
                case "api/login": return login(b);
                case "api/token": return refresh(b);
                case "api/recuperar-senha": return recuperarSenha(b);
                case "api/excluir-conta": return excluirConta(b, auth);
                case "devices":
                    registro("devices").add(b);
                    return msg("Token do dispositivo registrado");
                case "topics/subscribe": return topico(b, true);
                case "topics/unsubscribe": return topico(b, false);
                case "installations":
                    registro("instalacoes").add(b);
                    return msg("Instalação registrada");
            }
        }
        if (p.length >= 3 && p[0].equals("api") && p[1].equals("igrejas")) {
            JsonObject igreja = igreja(p[2]);
            int id = inteiro(igreja, "id");
            String sub = p.length > 3 ? p[3] : "";
            if (get && p.length == 3) return igreja;
            if (get && p.length == 4) {
                switch (sub) {
                    case "menu": return porIgreja("menus", id);
                    case "modulos": return porIgreja("modulos", id);
                    case "cultos": return porIgreja("cultos", id);
                    case "aovivo": return aoVivo(id);
                    case "eventos": return pagina(porIgreja("eventos", id), q);
                    case "verificar-email": return verificarEmail(id, q.get("email"));
                }
            }
            if (post && p.length == 4 && sub.equals("cadastro")) return cadastro(id, b, auth);
            if (get && p.length == 5 && sub.equals("arquivos")) return arquivo(id, p[4]);
            if (get && p.length == 5 && sub.equals("membros")) {
                sessao(auth);
                JsonObject m = membro(id, num(p[4]));
                if (m == null) throw new Erro(404, "Membro não encontrado");
                return m;
            }
            if (get && p.length == 6 && sub.equals("conteudos")) return conteudo(id, p[4], num(p[5]));
        }
        if (get && p.length == 3 && p[0].equals("api") && p[1].equals("eventos")) return evento(num(p[2]));
        if (get && p.length >= 4 && p[0].equals("api") && p[1].equals("usuarios")) {
            String u = String.valueOf(num(p[2]));
            if (p.length == 4 && p[3].equals("inscricoes")) {
                sessao(auth);
                JsonArray r = new JsonArray();
                for (JsonElement i : porChave("inscricoes", u)) r.add(evento(inteiro(i, "idEvento")));
                return r;
            }
            if (p.length == 4 && p[3].equals("notificacoes")) {
                sessao(auth);
                return pagina(porChave("notificacoes", u), q);
            }
            if (p.length == 6 && p[3].equals("eventos") && p[5].equals("ingressos")) {
                sessao(auth);
                int idEvento = num(p[4]);
                for (JsonElement i : porChave("inscricoes", u)) {
                    JsonObject o = i.getAsJsonObject();
                    if (inteiro(o, "idEvento") == idEvento) return o.get("ingressos");
                }
                return new JsonArray();
            }
        }
        throw new Erro(404, "Caminho desconhecido: " + metodo + " /" + caminho);
    }

    private JsonObject login(JsonObject b) {
        JsonObject conta = conta(str(b, "email"));
        if (conta == null || !str(conta, "senha").equals(str(b, "senha")))
            throw new Erro(401, "E-mail ou senha inválidos");
        if (!conta.get("flagAtivo").getAsBoolean())
            throw new Erro(401, "A conta " + str(conta, "email") + " ainda não foi ativada");
        return novaSessao(conta, b.has("idIgreja") ? b.get("idIgreja").getAsInt() : 0);
    }

    private JsonObject refresh(JsonObject b) {
        int[] s = refreshes.remove(String.valueOf(str(b, "refreshToken")));
        JsonObject conta = s == null ? null : contaPorId(s[0]);
        if (conta == null) throw new Erro(401, "Refresh token inválido");
        return novaSessao(conta, s[1]);
    }

    private JsonObject novaSessao(JsonObject conta, int idIgreja) {
        int[] s = {inteiro(conta, "id"), idIgreja};
        String token = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        sessoes.put(token, s);
        refreshes.put(refresh, s);
        JsonObject r = new JsonObject();
        r.addProperty("token", token);
        r.addProperty("refreshToken", refresh);
        r.add("usuario360", publica(conta));
        JsonObject m = membro(idIgreja, s[0]);
        r.add("usuario", m == null ? JsonNull.INSTANCE : m);
        return r;
    }

    private int[] sessao(String auth) {
        int[] s = sessoes.get(limpa(auth));
        if (s == null) throw new Erro(401, "Token inválido ou ausente");
        return s;
    }

    private static String limpa(String auth) {
        return auth == null ? "" : auth.replaceFirst("^Bearer ", "").trim();
    }

    private JsonObject verificarEmail(int idIgreja, String email) {
        if (email == null || email.isEmpty()) throw new Erro(400, "Informe o e-mail");
        JsonObject conta = conta(email);
        JsonObject r = new JsonObject();
        r.addProperty("existeConta", conta != null);
        r.addProperty("contaAtiva", conta != null && conta.get("flagAtivo").getAsBoolean());
        r.addProperty("membroIgreja", conta != null && membro(idIgreja, inteiro(conta, "id")) != null);
        return r;
    }

    private JsonObject cadastro(int idIgreja, JsonObject b, String auth) {
        String nome = str(b, "nome"), email = str(b, "email"), senha = str(b, "senha");
        if (nome == null || nome.isEmpty() || email == null || email.isEmpty())
            throw new Erro(400, "Nome e e-mail são obrigatórios");
        JsonObject conta = conta(email);
        if (b.has("novaConta") && b.get("novaConta").getAsBoolean()) {
            if (conta != null) throw new Erro(409, "Já existe uma conta com o e-mail " + email);
            if (senha == null || senha.isEmpty()) throw new Erro(400, "Informe uma senha");
            conta = new JsonObject();
            conta.addProperty("id", proximoId(contas));
            conta.addProperty("nome", nome);
            conta.addProperty("email", email);
            conta.addProperty("flagAtivo", true);
            conta.addProperty("senha", senha);
            contas.add(conta);
            registro("contas").add(publica(conta));
        } else {
            if (conta == null) throw new Erro(404, "Nenhuma conta com o e-mail " + email);
            int[] s = sessoes.get(limpa(auth));
            boolean tokenDaConta = s != null && s[0] == inteiro(conta, "id");
            if (!tokenDaConta && !str(conta, "senha").equals(senha)) throw new Erro(401, "Senha incorreta");
            if (membro(idIgreja, inteiro(conta, "id")) != null)
                throw new Erro(409, "O e-mail " + email + " já é membro desta igreja");
        }
        JsonArray todos = new JsonArray();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("membros").entrySet()) todos.addAll(e.getValue().getAsJsonArray());
        JsonObject m = new JsonObject();
        m.addProperty("id", proximoId(todos));
        m.addProperty("idUsuario360", inteiro(conta, "id"));
        m.addProperty("nome", nome);
        m.addProperty("email", email);
        m.addProperty("telefone", str(b, "telefone"));
        JsonObject membros = data.getAsJsonObject("membros");
        if (!membros.has(String.valueOf(idIgreja))) membros.add(String.valueOf(idIgreja), new JsonArray());
        membros.getAsJsonArray(String.valueOf(idIgreja)).add(m);
        JsonObject r = m.deepCopy();
        r.addProperty("idIgreja", idIgreja);
        registro("membros").add(r);
        return novaSessao(conta, idIgreja);
    }

    private JsonObject recuperarSenha(JsonObject b) {
        String email = str(b, "email");
        if (email == null || conta(email) == null) throw new Erro(404, "Nenhuma conta com o e-mail " + email);
        JsonObject r = new JsonObject();
        r.addProperty("email", email);
        registro("recuperacoesSenha").add(r);
        return msg("Enviamos as instruções para recuperar a senha para " + email);
    }

    private JsonObject excluirConta(JsonObject b, String auth) {
        int[] s = sessao(auth);
        JsonObject conta = conta(str(b, "email"));
        if (conta == null || !str(conta, "senha").equals(str(b, "senha"))) throw new Erro(401, "Senha incorreta");
        int id = inteiro(conta, "id");
        if (s[0] != id) throw new Erro(401, "Token de outra conta");
        for (int i = 0; i < contas.size(); i++) if (inteiro(contas.get(i), "id") == id) contas.remove(i--);
        int removidos = 0;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("membros").entrySet()) {
            JsonArray lista = e.getValue().getAsJsonArray();
            for (int i = 0; i < lista.size(); i++) {
                if (inteiro(lista.get(i), "idUsuario360") == id) {
                    lista.remove(i--);
                    removidos++;
                }
            }
        }
        sessoes.values().removeIf(v -> v[0] == id);
        refreshes.values().removeIf(v -> v[0] == id);
        JsonObject r = publica(conta);
        r.addProperty("membrosRemovidos", removidos);
        registro("contasExcluidas").add(r);
        return msg("Conta " + str(conta, "email") + " excluída");
    }

    private JsonObject topico(JsonObject b, boolean inscrever) {
        String token = str(b, "token"), topico = str(b, "topic");
        if (token == null || topico == null) throw new Erro(400, "Informe token e topic");
        Set<String> set = topicos.computeIfAbsent(token, k -> new LinkedHashSet<>());
        if (inscrever) set.add(topico);
        else set.remove(topico);
        return msg((inscrever ? "Inscrito no tópico " : "Removido do tópico ") + topico);
    }

    private File arquivo(int idIgreja, String nome) {
        File f = new File(new File(arquivos, String.valueOf(idIgreja)), nome);
        if (!f.isFile()) throw new Erro(404, "Arquivo não encontrado: " + nome);
        return f;
    }

    private JsonObject conteudo(int idIgreja, String tipo, int id) {
        JsonObject porTipo = data.getAsJsonObject("conteudos").getAsJsonObject(String.valueOf(idIgreja));
        if (porTipo != null && porTipo.has(tipo)) {
            for (JsonElement c : porTipo.getAsJsonArray(tipo)) if (inteiro(c, "id") == id) return c.getAsJsonObject();
        }
        throw new Erro(404, "Conteúdo não encontrado");
    }

    private JsonObject aoVivo(int idIgreja) {
        JsonObject a = data.getAsJsonObject("aovivo").getAsJsonObject(String.valueOf(idIgreja));
        if (a == null) throw new Erro(404, "Nenhuma transmissão ao vivo");
        a = a.deepCopy();
        if (!a.has("cultos")) a.add("cultos", porIgreja("cultos", idIgreja));
        return a;
    }

    private JsonObject evento(int id) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("eventos").entrySet()) {
            for (JsonElement ev : e.getValue().getAsJsonArray()) if (inteiro(ev, "id") == id) return ev.getAsJsonObject();
        }
        throw new Erro(404, "Evento não encontrado");
    }

    private JsonObject igreja(String id) {
        int n = num(id);
        for (JsonElement i : data.getAsJsonArray("igrejas")) if (inteiro(i, "id") == n) return i.getAsJsonObject();
        throw new Erro(404, "Igreja não encontrada: " + id);
    }

    private JsonObject membro(int idIgreja, int idUsuario360) {
        for (JsonElement m : porChave("membros", String.valueOf(idIgreja))) {
            if (inteiro(m, "idUsuario360") == idUsuario360) return m.getAsJsonObject();
        }
        return null;
    }

    private JsonObject conta(String email) {
        for (JsonElement c : contas) if (c.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) return c.getAsJsonObject();
        return null;
    }

    private JsonObject contaPorId(int id) {
        for (JsonElement c : contas) if (inteiro(c, "id") == id) return c.getAsJsonObject();
        return null;
    }

    private JsonArray porIgreja(String chave, int idIgreja) {
        return porChave(chave, String.valueOf(idIgreja));
    }

    private JsonArray porChave(String chave, String id) {
        JsonObject o = data.getAsJsonObject(chave);
        return o != null && o.has(id) ? o.getAsJsonArray(id) : new JsonArray();
    }

    private static JsonArray pagina(JsonArray lista, Map<String, String> q) {
        String l = q.get("limit"), p = q.get("page");
        if (l == null || l.isEmpty()) return lista;
        int limit = Integer.parseInt(l), page = p == null || p.isEmpty() ? 1 : Integer.parseInt(p);
        JsonArray r = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(lista.size(), page * limit); i++) r.add(lista.get(i));
        return r;
    }

    private static JsonObject publica(JsonObject conta) {
        JsonObject c = conta.deepCopy();
        c.remove("senha");
        return c;
    }

    private static int proximoId(JsonArray lista) {
        int max = 0;
        for (JsonElement e : lista) max = Math.max(max, inteiro(e, "id"));
        return max + 1;
    }

    private static JsonObject msg(String texto) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", texto);
        return o;
    }

    private JsonArray registro(String chave) {
        return registros.getAsJsonArray(chave);
    }

    private static int inteiro(JsonElement o, String chave) {
        return o.getAsJsonObject().get(chave).getAsInt();
    }

    private static String str(JsonObject o, String chave) {
        JsonElement e = o.get(chave);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new Erro(404, "Id inválido: " + s);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String par : raw.split("&")) {
            int i = par.indexOf('=');
            if (i < 0) continue;
            try {
                q.put(URLDecoder.decode(par.substring(0, i), "UTF-8"), URLDecoder.decode(par.substring(i + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return q;
    }
}
