/*
 * Stand-in for the language-model web API that the app reaches through Retrofit (TalkApi, QcmApi,
 * EmbeddingApi). A small HTTP server on 127.0.0.1, at the port of RetrofitProvider.baseUrl, that works out
 * every reply from the request it gets: chat replies from the prompt, QCM questions from the
 * sentences of the lesson excerpt, embedding vectors from the words of the text.
 */
package languagemodel;

import app.chatgpt.network.RetrofitProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LanguageModelServer {

    /** Length of the embedding vectors: 2^6, one slot per value of a hash's top 6 bits. */
    private static final int VECTOR_SIZE = 64;
    private static final Pattern WORD = Pattern.compile("\\p{L}[\\p{L}'-]*\\p{L}|\\p{L}");
    private static final Pattern SAY_HI = Pattern.compile("say hi in (.+?) language", Pattern.CASE_INSENSITIVE);
    private static final Pattern ANSWER_IN = Pattern.compile("^ta reponse sera en ([^.\\n]*)\\.?\\s*(.*)$",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /** Wordings per language code: greeting, answer to a question, QCM question, QCM help. */
    private static final Map<String, String[]> WORDING = new LinkedHashMap<>();

    static {
        WORDING.put("en", new String[]{"Hello! How can I help you today?",
                "You asked: \"%s\". The key words are: %s.", "Complete the sentence: %s", "The sentence reads: %s"});
        WORDING.put("fr", new String[]{"Bonjour ! Comment puis-je t'aider aujourd'hui ?",
                "Tu as demandé : « %s ». Les mots clés sont : %s.", "Complète la phrase : %s", "La phrase est : %s"});
        WORDING.put("es", new String[]{"¡Hola! ¿En qué puedo ayudarte hoy?",
                "Preguntaste: «%s». Las palabras clave son: %s.", "Completa la frase: %s", "La frase es: %s"});
        WORDING.put("de", new String[]{"Hallo! Wie kann ich dir heute helfen?",
                "Du hast gefragt: „%s“. Die Schlüsselwörter sind: %s.", "Vervollständige den Satz: %s", "Der Satz lautet: %s"});
        WORDING.put("it", new String[]{"Ciao! Come posso aiutarti oggi?",
                "Hai chiesto: «%s». Le parole chiave sono: %s.", "Completa la frase: %s", "La frase è: %s"});
        WORDING.put("pt", new String[]{"Olá! Como posso ajudar hoje?",
                "Você perguntou: «%s». As palavras-chave são: %s.", "Complete a frase: %s", "A frase é: %s"});
        WORDING.put("nl", new String[]{"Hallo! Hoe kan ik je vandaag helpen?",
                "Je vroeg: \"%s\". De kernwoorden zijn: %s.", "Maak de zin af: %s", "De zin luidt: %s"});
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static final AtomicInteger requests = new AtomicInteger();
    private static volatile Headers lastHeaders = new Headers();
    private static volatile String lastBody;

    private LanguageModelServer() {
    }

    /**
     * Starts the server on 127.0.0.1 at the port of the app's base-URL setting; a second call does
     * nothing. When another process holds that port (a second run on the same machine), it takes a
     * free port and points the setting at it.
     */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress(loopback, URI.create(RetrofitProvider.INSTANCE.getBaseUrl()).getPort()), 0);
        } catch (BindException e) {
            s = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            RetrofitProvider.INSTANCE.setBaseUrl("http://127.0.0.1:" + s.getAddress().getPort() + "/");
        }
        s.createContext("/", LanguageModelServer::handle);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "language-model-server");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
    }

    /** Stops the server; requests then meet a refused connection. */
    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    /** Number of requests answered since the start of the process. */
    public static int requestCount() {
        return requests.get();
    }

    /** A header of the last request, or null. */
    public static String lastHeader(String name) {
        return lastHeaders.getFirst(name);
    }

    /** Body of the last request. */
    public static String lastBody() {
        return lastBody;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            lastHeaders = exchange.getRequestHeaders();
            lastBody = body;
            requests.incrementAndGet();
            String path = exchange.getRequestURI().getPath();
            if (!path.equals("/v1/completions") && !path.equals("/v1/qcm") && !path.equals("/v1/embeddings")) {
                send(exchange, 404, error("not_found", "No route " + path));
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error("method_not_allowed", exchange.getRequestMethod() + " " + path));
                return;
            }
            JsonObject request;
            try {
                JsonElement parsed = JsonParser.parseString(body);
                if (!parsed.isJsonObject()) throw new IllegalStateException("the body is not a JSON object");
                request = parsed.getAsJsonObject();
            } catch (RuntimeException e) {
                send(exchange, 400, error("invalid_request", "Malformed body: " + e.getMessage()));
                return;
            }
            String field = path.equals("/v1/embeddings") ? "input" : "prompt";
            String text = string(request, field);
            if (text == null || text.trim().isEmpty()) {
                send(exchange, 400, error("invalid_request", "'" + field + "' must be a non-empty string"));
                return;
            }
            String deviceLanguage = exchange.getRequestHeaders().getFirst("USER_DEVICE_LOCALE");
            switch (path) {
                case "/v1/completions":
                    send(exchange, 200, completion(chatReply(text, deviceLanguage)));
                    break;
                case "/v1/qcm":
                    String language = string(request, "language");
                    send(exchange, 200, completion(qcm(text, languageCode(language != null ? language : deviceLanguage))));
                    break;
                default:
                    send(exchange, 200, embedding(text));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error("server_error", String.valueOf(e)));
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                ? element.getAsString() : null;
    }

    /** The reply shape of the chat and QCM calls; no content gives no choice. */
    private static String completion(String content) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("created", System.currentTimeMillis() / 1000);
        List<Object> choices = new ArrayList<>();
        if (content != null) {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("role", "assistant");
            message.put("content", content);
            Map<String, Object> choice = new LinkedHashMap<>();
            choice.put("index", 0);
            choice.put("finishReason", "stop");
            choice.put("message", message);
            choices.add(choice);
        }
        reply.put("choices", choices);
        return GSON.toJson(reply);
    }

    /** A greeting for "say hi in X language", otherwise an answer quoting the question. */
    static String chatReply(String prompt, String deviceLanguage) {
        Matcher hi = SAY_HI.matcher(prompt);
        if (hi.find()) {
            return wording(languageCode(hi.group(1)))[0];
        }
        String language = deviceLanguage;
        String question = prompt.trim();
        Matcher in = ANSWER_IN.matcher(question);
        if (in.matches()) {
            language = in.group(1);
            question = in.group(2).trim();
        }
        List<String> keyWords = new ArrayList<>(distinctWords(question));
        keyWords.sort(Comparator.comparingInt(String::length).reversed());
        String keys = String.join(", ", keyWords.subList(0, Math.min(3, keyWords.size())));
        return String.format(wording(languageCode(language))[1], question, keys);
    }

    /**
     * A JSON array of 3 to 5 fill-in-the-blank questions taken from the excerpt's sentences (one
     * per sentence, more from the same sentences when it has fewer than 3), or null when the
     * excerpt has no word to ask about.
     */
    static String qcm(String excerpt, String language) {
        String[] wording = wording(language);
        List<String> sentences = new ArrayList<>();
        List<List<String>> blanks = new ArrayList<>();
        int longest = 0;
        for (String sentence : excerpt.split("(?<=[.!?])\\s+")) {
            List<String> candidates = new ArrayList<>(distinctWords(sentence));
            if (candidates.isEmpty()) continue;
            // The longest words first: they carry the meaning, short ones ("le", "of") come last.
            candidates.sort(Comparator.comparingInt(String::length).reversed());
            sentences.add(sentence.trim());
            blanks.add(candidates);
            longest = Math.max(longest, candidates.size());
        }
        // (sentence, word) pairs, round robin over the sentences: each sentence's longest word, then its next one.
        List<String[]> pairs = new ArrayList<>();
        for (int round = 0; round < longest; round++) {
            for (int i = 0; i < sentences.size(); i++) {
                if (round < blanks.get(i).size()) pairs.add(new String[]{sentences.get(i), blanks.get(i).get(round)});
            }
        }
        if (pairs.isEmpty()) return null;
        int count = Math.min(5, Math.max(3, sentences.size()));
        List<String> textWords = new ArrayList<>(distinctWords(excerpt));
        List<Map<String, Object>> questions = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            String sentence = pairs.get(n % pairs.size())[0];
            String word = pairs.get(n % pairs.size())[1];
            List<String> answers = distractors(word, textWords);
            int correct = Math.floorMod((sentence + word).hashCode() + n, 4);
            answers.add(correct, word);
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("question", String.format(wording[2],
                    sentence.replaceFirst("(?<![\\p{L}])" + Pattern.quote(word) + "(?![\\p{L}])", "_____")));
            q.put("answers", answers);
            q.put("correct_answer", String.valueOf(correct));
            q.put("help", String.format(wording[3], sentence));
            questions.add(q);
        }
        return GSON.toJson(questions);
    }

    /** Three other words of the text, closest in length first; made-up variants when the text has too few. */
    private static List<String> distractors(String word, List<String> textWords) {
        List<String> others = new ArrayList<>();
        for (String w : textWords) if (!w.equalsIgnoreCase(word)) others.add(w);
        others.sort(Comparator.comparingInt((String w) -> Math.abs(w.length() - word.length()))
                .thenComparingInt(w -> Math.floorMod((w + word).hashCode(), 97)));
        LinkedHashSet<String> picked = new LinkedHashSet<>(others.subList(0, Math.min(3, others.size())));
        String[] variants = {new StringBuilder(word).reverse().toString(), word + word.charAt(word.length() - 1),
                word.substring(0, word.length() - 1), word + "s", word + "e", word + "es"};
        for (int i = 0; picked.size() < 3 && i < variants.length; i++) {
            if (!variants[i].equalsIgnoreCase(word)) picked.add(variants[i]);
        }
        return new ArrayList<>(picked);
    }

    /** Hashed word counts, normalised to length 1. */
    static String embedding(String text) {
        double[] vector = new double[VECTOR_SIZE];
        Matcher m = WORD.matcher(text.toLowerCase(Locale.ROOT));
        while (m.find()) {
            // The word's hash, spread over all bits: the top bits pick the slot, the next one the sign.
            int h = m.group().hashCode() * 0x9E3779B1;
            vector[h >>> 26] += ((h >>> 25) & 1) == 0 ? 1 : -1;
        }
        double norm = 0;
        for (double v : vector) norm += v * v;
        norm = Math.sqrt(norm);
        List<Double> values = new ArrayList<>();
        for (double v : vector) values.add(norm > 0 ? v / norm : 0.0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("embedding", values);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", List.of(data));
        return GSON.toJson(reply);
    }

    private static LinkedHashSet<String> distinctWords(String text) {
        LinkedHashSet<String> words = new LinkedHashSet<>();
        Matcher m = WORD.matcher(text);
        while (m.find()) {
            boolean seen = false;
            for (String w : words) seen |= w.equalsIgnoreCase(m.group());
            if (!seen) words.add(m.group());
        }
        return words;
    }

    /** The ISO code of a language named in English, in French, in itself or by its code; English when unknown. */
    static String languageCode(String name) {
        if (name == null) return "en";
        String n = name.trim().toLowerCase(Locale.ROOT);
        for (Locale l : Locale.getAvailableLocales()) {
            String code = l.getLanguage();
            if (code.isEmpty()) continue;
            if (n.equals(code) || n.equals(l.getDisplayLanguage(Locale.ENGLISH).toLowerCase(Locale.ROOT))
                    || n.equals(l.getDisplayLanguage(Locale.FRENCH).toLowerCase(Locale.ROOT))
                    || n.equals(l.getDisplayLanguage(l).toLowerCase(Locale.ROOT))) {
                return code;
            }
        }
        return "en";
    }

    private static String[] wording(String code) {
        String[] w = WORDING.get(code);
        return w != null ? w : WORDING.get("en");
    }

    private static String error(String code, String message) {
        Map<String, String> error = new LinkedHashMap<>();
        error.put("code", code);
        error.put("message", message);
        return GSON.toJson(error);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
